package e0;

/** Holder of one value. */
public class g_2 {
    public final Object a;

    public g_2(Object a) {
        this.a = a;
    }
}
