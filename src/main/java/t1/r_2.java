package t1;

import android.view.MenuItem;

import java.util.concurrent.CopyOnWriteArrayList;

/** Menu host: offers a selected item to its providers in turn. */
public class r_2 {
    public final CopyOnWriteArrayList b = new CopyOnWriteArrayList();

    public boolean a(MenuItem item) {
        for (Object provider : b) {
            if (((q_2) provider).a(item)) {
                return true;
            }
        }
        return false;
    }
}
