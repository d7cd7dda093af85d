/*
 * Captures the device's SDK level at class load, in a static field that can be reassigned later.
 */
package network;

import android.os.Build;

public final class BuildVersion {
    public static int sdkInt = Build.VERSION.SDK_INT;
}
