/*
 * Adapts a SupportActionMode to the platform ActionMode API. Every override except getMenu
 * forwards straight to mode, so title, subtitle, custom view, invalidate and finish all act on the
 * wrapped support mode. getMenu instead builds a MenuWrapper around the support mode's menu with
 * the stored context. It casts that menu to MenuSource, so a support mode whose menu is anything
 * else makes getMenu throw ClassCastException.
 */
package actionmode;

import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import menu.MenuSource;
import menu.MenuWrapper;

/** The platform's ActionMode over a support action mode; the menu is handed out wrapped. */
public class CallbackModeWrapper extends ActionMode {
    /**
     * Read only by getMenu, to build each MenuWrapper.
     */
    public Context context;
    public SupportActionMode mode;

    public CallbackModeWrapper(Context context, SupportActionMode mode) {
        this.context = context;
        this.mode = mode;
    }

    @Override
    public void finish() {
        mode.finish();
    }

    @Override
    public View getCustomView() {
        return mode.getCustomView();
    }

    @Override
    public Menu getMenu() {
        // Builds a new wrapper on every call, so two calls return distinct Menu objects over the
        // same menu.
        return new MenuWrapper(context, (MenuSource) mode.getMenu());
    }

    @Override
    public MenuInflater getMenuInflater() {
        return mode.getMenuInflater();
    }

    @Override
    public CharSequence getSubtitle() {
        return mode.getSubtitle();
    }

    @Override
    public CharSequence getTitle() {
        return mode.getTitle();
    }

    @Override
    public void invalidate() {
        mode.invalidate();
    }

    @Override
    public void setCustomView(View a0) {
        mode.setCustomView(a0);
    }

    @Override
    public void setSubtitle(int a0) {
        mode.setSubtitle(a0);
    }

    @Override
    public void setSubtitle(CharSequence a0) {
        mode.setSubtitle(a0);
    }

    @Override
    public void setTitle(CharSequence a0) {
        mode.setTitle(a0);
    }

    @Override
    public void setTitle(int a0) {
        mode.setTitle(a0);
    }
}
