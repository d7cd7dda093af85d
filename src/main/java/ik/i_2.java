package ik;

import android.content.Context;
import android.provider.Settings;

/** Reads the device's attribution ids; null when it has none. */
public class i_2 {
    public static p5.b_2 i(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? null : new p5.b_2(androidId);
    }
}
