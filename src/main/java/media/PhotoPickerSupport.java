package media;

import android.os.Build;
import android.os.ext.SdkExtensions;

/** Whether the platform photo picker exists: API 33, or API 30 with extension level 2. */
public class PhotoPickerSupport {
    public static boolean isAvailable() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return true;
        }
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2;
    }
}
