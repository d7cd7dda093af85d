package g;

/** The action menu view's item click listener; a is its toolbar. */
public class a_2 implements o.p_2 {
    public final Object a;

    public a_2(Object a) {
        this.a = a;
    }
}
