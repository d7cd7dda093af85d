package app.compat.wrapper;

import android.view.Window;

/** Toolbar action bar; b is the window callback it hands menu selections to. */
public class u0_2 {
    public final Window.Callback b;

    public u0_2(Window.Callback b) {
        this.b = b;
    }
}
