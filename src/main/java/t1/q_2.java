package t1;

import android.view.MenuItem;

/** Menu provider: a(item) is true when it handled the item. */
public interface q_2 {
    boolean a(MenuItem item);
}
