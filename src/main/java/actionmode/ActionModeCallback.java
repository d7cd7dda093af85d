/*
 * Lifecycle callbacks of a SupportActionMode. Create and prepare receive its MenuSource, clicks
 * receive the chosen MenuItem.
 */
package actionmode;

import android.view.MenuItem;

import menu.MenuSource;

public interface ActionModeCallback {
    boolean onCreateActionMode(SupportActionMode mode, MenuSource menu);

    boolean onPrepareActionMode(SupportActionMode mode, MenuSource menu);

    boolean onActionItemClicked(SupportActionMode mode, MenuItem item);

    void onDestroyActionMode(SupportActionMode mode);
}
