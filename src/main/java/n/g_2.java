package n;

import app.compat.wrapper.TypedWrapper;

/** Opens a hovered item's submenu: closes the next menu shown, then performs the item. */
public class g_2 implements Runnable {
    public final TypedWrapper a;
    public final h_2 b;
    public final q_2 c;
    public final o_2 d;
    public final int e;

    public g_2(TypedWrapper a, h_2 b, q_2 c, o_2 d, int e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public void run() {
        if (b != null) {
            b.b.c(false);
        }
        if (c.a) {
            d.d(c, e);
        }
    }
}
