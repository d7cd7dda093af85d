package n0;

import g6.p_2;

/** Image buffer of the reprocessing state. */
public class c_2 {
    public final p_2 capacity;

    public c_2(p_2 capacity) {
        this.capacity = capacity;
    }
}
