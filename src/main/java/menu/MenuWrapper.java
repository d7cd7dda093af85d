/*
 * Presents a MenuSource as a platform Menu by forwarding each call unchanged to the wrapped menu.
 * Items and submenus come back as the support menu creates them, not wrapped. Code that holds both
 * the wrapper and the menu sees one shared set of items. Only the context and the menu are stored
 * here.
 */
package menu;

import android.content.Context;
import android.content.ComponentName;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

/** The platform Menu over a support menu. */
public class MenuWrapper implements Menu {
    public Context context;
    /**
     * The single target of every forwarded call; it owns all item, group and shortcut state.
     */
    public MenuSource menu;

    public MenuWrapper(Context context, MenuSource menu) {
        this.context = context;
        this.menu = menu;
    }

    @Override
    public MenuItem add(int a0) {
        // The returned item is the support menu's own, not a MenuItemWrapper, so setters on it act
        // directly on the support item.
        return menu.add(a0);
    }

    @Override
    public MenuItem add(CharSequence a0) {
        return menu.add(a0);
    }

    @Override
    public MenuItem add(int a0, int a1, int a2, int a3) {
        return menu.add(a0, a1, a2, a3);
    }

    @Override
    public MenuItem add(int a0, int a1, int a2, CharSequence a3) {
        return menu.add(a0, a1, a2, a3);
    }

    @Override
    public int addIntentOptions(int a0, int a1, int a2, ComponentName a3, Intent[] a4, Intent a5, int a6, MenuItem[] a7) {
        // All eight arguments, including the outSpecificItems array the menu may fill, go through
        // as given; the returned count comes from the menu.
        return menu.addIntentOptions(a0, a1, a2, a3, a4, a5, a6, a7);
    }

    @Override
    public SubMenu addSubMenu(CharSequence a0) {
        return menu.addSubMenu(a0);
    }

    @Override
    public SubMenu addSubMenu(int a0) {
        return menu.addSubMenu(a0);
    }

    @Override
    public SubMenu addSubMenu(int a0, int a1, int a2, int a3) {
        return menu.addSubMenu(a0, a1, a2, a3);
    }

    @Override
    public SubMenu addSubMenu(int a0, int a1, int a2, CharSequence a3) {
        return menu.addSubMenu(a0, a1, a2, a3);
    }

    @Override
    public void clear() {
        // Clearing here empties the wrapped menu itself, so every other holder of that menu sees
        // it empty too.
        menu.clear();
    }

    @Override
    public void close() {
        menu.close();
    }

    @Override
    public MenuItem findItem(int a0) {
        // Lookup by item id is delegated entirely, so the result depends only on the menu's items.
        return menu.findItem(a0);
    }

    @Override
    public MenuItem getItem(int a0) {
        // Takes a position, not an id; range checking is left to the wrapped menu.
        return menu.getItem(a0);
    }

    @Override
    public boolean hasVisibleItems() {
        return menu.hasVisibleItems();
    }

    @Override
    public boolean isShortcutKey(int a0, KeyEvent a1) {
        return menu.isShortcutKey(a0, a1);
    }

    @Override
    public boolean performIdentifierAction(int a0, int a1) {
        return menu.performIdentifierAction(a0, a1);
    }

    @Override
    public boolean performShortcut(int a0, KeyEvent a1, int a2) {
        return menu.performShortcut(a0, a1, a2);
    }

    @Override
    public void removeGroup(int a0) {
        // Group changes apply to the menu's items whose group id matches.
        menu.removeGroup(a0);
    }

    @Override
    public void removeItem(int a0) {
        menu.removeItem(a0);
    }

    @Override
    public void setGroupCheckable(int a0, boolean a1, boolean a2) {
        menu.setGroupCheckable(a0, a1, a2);
    }

    @Override
    public void setGroupEnabled(int a0, boolean a1) {
        menu.setGroupEnabled(a0, a1);
    }

    @Override
    public void setGroupVisible(int a0, boolean a1) {
        menu.setGroupVisible(a0, a1);
    }

    @Override
    public void setQwertyMode(boolean a0) {
        menu.setQwertyMode(a0);
    }

    @Override
    public int size() {
        // Reports the wrapped menu's item count, which counts the same items getItem indexes.
        return menu.size();
    }
}
