package dj;

/** String checks (Kotlin StringsKt). */
public final class j_2 {
    public static boolean f0(String text, String prefix) {
        return text.startsWith(prefix);
    }

    public static boolean O(String text, String part) {
        return text.contains(part);
    }
}
