package g6;

/** Capacity of an image buffer. */
public class p_2 {
    public final int capacity;

    public p_2(int capacity) {
        this.capacity = capacity;
    }
}
