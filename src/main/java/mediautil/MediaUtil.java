/*
 * Reads the device SDK level once, when the class is initialized.
 */
package mediautil;

import android.os.Build;

public final class MediaUtil {
    public static final int SDK_LEVEL = Build.VERSION.SDK_INT;
}
