/*
 * Holds a Context supplied at construction.
 */
package support;

import android.content.Context;

public class FontLoaderHost {
    public Context context;

    public FontLoaderHost(Context context) {
        this.context = context;
    }
}
