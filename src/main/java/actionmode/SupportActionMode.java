/*
 * Abstract action mode whose members match the platform ActionMode methods that
 * CallbackModeWrapper forwards to it. Subclasses supply all behaviour. getMenu must return a
 * MenuSource, or the wrapper's cast fails.
 */
package actionmode;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

/** A support-library action mode: the members the platform wrapper passes on. */
public abstract class SupportActionMode {
    public abstract void finish();

    public abstract View getCustomView();

    public abstract Menu getMenu();

    public abstract MenuInflater getMenuInflater();

    public abstract CharSequence getSubtitle();

    public abstract CharSequence getTitle();

    public abstract void invalidate();

    public abstract void setCustomView(View a0);

    public abstract void setSubtitle(int a0);

    public abstract void setSubtitle(CharSequence a0);

    public abstract void setTitle(CharSequence a0);

    public abstract void setTitle(int a0);
}
