package n;

import android.os.Handler;

import java.util.List;

/** Cascading popup: the handler for submenu hovers and the menus it shows, in order. */
public class i_2 {
    public final Handler g;
    public final List i;

    public i_2(Handler g, List i) {
        this.g = g;
        this.i = i;
    }
}
