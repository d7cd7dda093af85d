package o;

import android.view.MenuItem;

/** Hover events of a cascading popup's menu items. */
public interface n2_2 {
    void f(n.o_2 menu, MenuItem item);

    void z(n.o_2 menu, n.q_2 item);
}
