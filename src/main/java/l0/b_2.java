package l0;

import android.os.Build;

import java.util.Arrays;
import java.util.Locale;

/** Core device quirks: the quirk of a class when it applies to this device's model, else null. */
public final class b_2 {
    public static final String[] MODELS = {"SM-J700F", "SM-J710F", "MOTO G (5)"};

    public static Object a(Class type) {
        String model = Build.MODEL == null ? "" : Build.MODEL.toUpperCase(Locale.US);
        if (type == a_2.class && Arrays.asList(MODELS).contains(model)) {
            return new a_2();
        }
        return null;
    }
}
