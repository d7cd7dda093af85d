package arrays;

public final class CapacityMath {
    /** Grows by half plus one, or to the next power of two above min when that is not enough. */
    public static int grow(int length, int min) {
        if (min < 0) {
            throw new AssertionError("cannot store more than MAX_VALUE elements");
        }
        int capacity = length + (length >> 1) + 1;
        if (capacity < min) {
            capacity = Integer.highestOneBit(min - 1) << 1;
        }
        return capacity < 0 ? Integer.MAX_VALUE : capacity;
    }
}
