// Stand-in for AndroidX Fragment's FragmentManager: keeps the options menu it prepared and hands items to it.
package androidx.fragment.app;

import android.view.MenuItem;

public class w0_2 {
    public n.o_2 a;

    public void u(n.o_2 menu) {
        a = menu;
    }

    /** An item is handled only while a prepared menu is open. */
    public boolean v(MenuItem item) {
        return a != null && !a.a;
    }
}
