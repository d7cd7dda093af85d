package sa;

/** The toolbar's menu item click listener; b is its action bar. */
public class c_2 implements o.a4_2 {
    public final Object b;

    public c_2(Object b) {
        this.b = b;
    }
}
