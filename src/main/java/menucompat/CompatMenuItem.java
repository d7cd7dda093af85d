package menucompat;

import android.view.MenuItem;

/** A support-library menu item. */
public interface CompatMenuItem extends MenuItem {
}
