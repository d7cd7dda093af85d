package q1;

/** Font entry: c weight, d italic. */
public class f_2 {
    public final int c;
    public final boolean d;

    public f_2(int c, boolean d) {
        this.c = c;
        this.d = d;
    }
}
