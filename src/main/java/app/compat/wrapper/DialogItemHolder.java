/*
 * Keeps a reference to one DialogInterface, set once at construction.
 */
package app.compat.wrapper;

import android.content.DialogInterface;

public final class DialogItemHolder {
    public final DialogInterface dialog;

    public DialogItemHolder(DialogInterface dialog) {
        this.dialog = dialog;
    }
}
