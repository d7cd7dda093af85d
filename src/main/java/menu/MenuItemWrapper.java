/*
 * Presents a CompatMenuItem as a platform MenuItem by forwarding every call one-to-one to the
 * wrapped item. Arguments go through unchanged, and return values come back unchanged. The wrapped
 * item holds all menu-item state. A change made through the wrapper is therefore the same change
 * as one made directly on the item. The wrapper stores only the context and the item.
 */
package menu;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import menucompat.CompatMenuItem;

/** The platform MenuItem over a support menu item. */
public class MenuItemWrapper implements MenuItem {
    public Context context;
    /**
     * The single target of every forwarded call; a null item makes each method throw
     * NullPointerException.
     */
    public CompatMenuItem item;

    public MenuItemWrapper(Context context, CompatMenuItem item) {
        this.context = context;
        this.item = item;
    }

    /**
     * The result of collapsing or expanding the action view comes from the item's own boolean.
     */
    @Override
    public boolean collapseActionView() {
        return item.collapseActionView();
    }

    @Override
    public boolean expandActionView() {
        return item.expandActionView();
    }

    @Override
    public ActionProvider getActionProvider() {
        return item.getActionProvider();
    }

    @Override
    public View getActionView() {
        return item.getActionView();
    }

    @Override
    public char getAlphabeticShortcut() {
        return item.getAlphabeticShortcut();
    }

    @Override
    public int getGroupId() {
        return item.getGroupId();
    }

    @Override
    public Drawable getIcon() {
        return item.getIcon();
    }

    @Override
    public Intent getIntent() {
        return item.getIntent();
    }

    @Override
    public int getItemId() {
        return item.getItemId();
    }

    @Override
    public ContextMenu.ContextMenuInfo getMenuInfo() {
        return item.getMenuInfo();
    }

    @Override
    public char getNumericShortcut() {
        return item.getNumericShortcut();
    }

    @Override
    public int getOrder() {
        return item.getOrder();
    }

    @Override
    public SubMenu getSubMenu() {
        // The submenu comes back exactly as the item gives it; it is not wrapped, so callers get
        // the item's own SubMenu object.
        return item.getSubMenu();
    }

    @Override
    public CharSequence getTitle() {
        return item.getTitle();
    }

    @Override
    public CharSequence getTitleCondensed() {
        return item.getTitleCondensed();
    }

    @Override
    public boolean hasSubMenu() {
        return item.hasSubMenu();
    }

    @Override
    public boolean isActionViewExpanded() {
        return item.isActionViewExpanded();
    }

    @Override
    public boolean isCheckable() {
        return item.isCheckable();
    }

    @Override
    public boolean isChecked() {
        return item.isChecked();
    }

    @Override
    public boolean isEnabled() {
        return item.isEnabled();
    }

    @Override
    public boolean isVisible() {
        return item.isVisible();
    }

    @Override
    public MenuItem setActionProvider(ActionProvider a0) {
        // Setters return the item's own return value, not this wrapper. Chained calls such as
        // setTitle(...).setIcon(...) therefore continue on the support item and bypass the
        // wrapper.
        return item.setActionProvider(a0);
    }

    @Override
    public MenuItem setActionView(int a0) {
        return item.setActionView(a0);
    }

    @Override
    public MenuItem setActionView(View a0) {
        return item.setActionView(a0);
    }

    @Override
    public MenuItem setAlphabeticShortcut(char a0) {
        return item.setAlphabeticShortcut(a0);
    }

    @Override
    public MenuItem setCheckable(boolean a0) {
        return item.setCheckable(a0);
    }

    @Override
    public MenuItem setChecked(boolean a0) {
        return item.setChecked(a0);
    }

    @Override
    public MenuItem setEnabled(boolean a0) {
        return item.setEnabled(a0);
    }

    @Override
    public MenuItem setIcon(int a0) {
        return item.setIcon(a0);
    }

    @Override
    public MenuItem setIcon(Drawable a0) {
        return item.setIcon(a0);
    }

    @Override
    public MenuItem setIntent(Intent a0) {
        return item.setIntent(a0);
    }

    @Override
    public MenuItem setNumericShortcut(char a0) {
        return item.setNumericShortcut(a0);
    }

    @Override
    public MenuItem setOnActionExpandListener(MenuItem.OnActionExpandListener a0) {
        // The listener is registered on the wrapped item, so it receives that item, not this
        // wrapper, when its callbacks report which item fired.
        return item.setOnActionExpandListener(a0);
    }

    @Override
    public MenuItem setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener a0) {
        return item.setOnMenuItemClickListener(a0);
    }

    @Override
    public MenuItem setShortcut(char a0, char a1) {
        // Sets both the numeric and the alphabetic shortcut in one forwarded call.
        return item.setShortcut(a0, a1);
    }

    @Override
    public void setShowAsAction(int a0) {
        // The only setter here with no return value; it forwards the show-as-action flags and
        // returns nothing.
        item.setShowAsAction(a0);
    }

    @Override
    public MenuItem setShowAsActionFlags(int a0) {
        // Same flags as setShowAsAction, but it returns the item's result for chaining.
        return item.setShowAsActionFlags(a0);
    }

    @Override
    public MenuItem setTitle(CharSequence a0) {
        return item.setTitle(a0);
    }

    @Override
    public MenuItem setTitle(int a0) {
        // The int overload takes a resource id, which the item resolves itself; the wrapper's
        // context is not used for this.
        return item.setTitle(a0);
    }

    @Override
    public MenuItem setTitleCondensed(CharSequence a0) {
        return item.setTitleCondensed(a0);
    }

    @Override
    public MenuItem setVisible(boolean a0) {
        return item.setVisible(a0);
    }
}
