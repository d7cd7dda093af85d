package y;

import android.os.Build;

import java.util.Locale;

import quirk.DisplaySizeQuirk;
import quirk.ExtraSizeQuirk;

/** Device quirk registry: the quirk of a class when it applies to this device's model, else null. */
public final class k_2 {
    public static Object a(Class type) {
        String model = Build.MODEL == null ? "" : Build.MODEL.toUpperCase(Locale.US);
        if (type == DisplaySizeQuirk.class && DisplaySizeQuirk.MODEL_SIZES.containsKey(model)) {
            return new DisplaySizeQuirk();
        }
        if (type == m_2.class && ExtraSizeQuirk.getSize(1) != null) {
            return new m_2();
        }
        if (type == i0_2.class && (model.startsWith("SM-G930") || model.startsWith("SM-G935") || model.equals("MI 8"))) {
            return new i0_2();
        }
        return null;
    }
}
