package app.camera;

/** Ordinal tables: enum ordinals are 1-based. */
public final class EnumValues {
    /** {1, 2, ..., count}. */
    public static int[] of(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
