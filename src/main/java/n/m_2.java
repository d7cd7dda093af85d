package n;

import android.view.MenuItem;

/** Menu callback: the menu is about to show, or one of its items was selected. */
public interface m_2 {
    void V(o_2 menu);

    boolean s(o_2 menu, MenuItem item);
}
