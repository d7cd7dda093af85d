package menu;

import android.view.Menu;

/** A support-library menu. */
public interface MenuSource extends Menu {
}
