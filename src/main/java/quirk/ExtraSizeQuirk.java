package quirk;

import android.os.Build;
import android.util.Size;

import java.util.Arrays;
import java.util.Locale;

/** Verified stream sizes of the models that crop extra. */
public final class ExtraSizeQuirk {
    public static final String[] MODELS = {"SM-T580", "SM-J710MN", "SM-A320FL", "SM-G570M", "SM-G610F", "SM-G610M"};

    /** The verified preview size (type 1) on the models that crop extra; null for other types and models. */
    public static Size getSize(int type) {
        if (type != 1 || !"samsung".equalsIgnoreCase(Build.BRAND) || Build.MODEL == null
                || !Arrays.asList(MODELS).contains(Build.MODEL.toUpperCase(Locale.US))) {
            return null;
        }
        return new Size(1920, 1080);
    }
}
