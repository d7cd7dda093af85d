package c0;

/** Surface held for a pending capture; c() closes it. */
public class o1_2 {
    public boolean closed;

    public void c() {
        closed = true;
    }
}
