/*
 * Holds a single Context reference, assigned once in the constructor.
 */
package app.compat.wrapper;

import android.content.Context;

public final class CompatDelegate {
    public final Context context;

    public CompatDelegate(Context context) {
        this.context = context;
    }
}
