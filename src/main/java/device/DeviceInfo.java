package device;

import android.content.Context;
import android.content.res.Configuration;

/** Facts about the device: the model (cached by its users) and the platform type. */
public final class DeviceInfo {
    public static String model;

    /** 0 phone, 1 tablet (smallest width at least 600dp), 2 TV, 3 watch. */
    public static int platform(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        int uiType = configuration.uiMode & Configuration.UI_MODE_TYPE_MASK;
        if (uiType == Configuration.UI_MODE_TYPE_TELEVISION) {
            return 2;
        }
        if (uiType == Configuration.UI_MODE_TYPE_WATCH) {
            return 3;
        }
        return configuration.smallestScreenWidthDp >= 600 ? 1 : 0;
    }
}
