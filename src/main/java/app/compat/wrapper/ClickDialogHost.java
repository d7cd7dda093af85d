/*
 * Pairs a dialog item click listener with a keepOpen flag, both fixed at construction.
 */
package app.compat.wrapper;

import android.content.DialogInterface;

public final class ClickDialogHost {
    public final DialogInterface.OnClickListener itemClickListener;
    public final boolean keepOpen;

    public ClickDialogHost(DialogInterface.OnClickListener itemClickListener, boolean keepOpen) {
        this.itemClickListener = itemClickListener;
        this.keepOpen = keepOpen;
    }
}
