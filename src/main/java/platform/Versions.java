/*
 * Captures the device's SDK level once, as a final static constant.
 */
package platform;

import android.os.Build;

public final class Versions {
    public static final int sdkLevel = Build.VERSION.SDK_INT;
}
