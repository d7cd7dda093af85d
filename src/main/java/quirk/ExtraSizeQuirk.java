package quirk;

import android.os.Build;
import android.util.Size;

import java.util.Arrays;
import java.util.Locale;

/** Verified stream sizes of the models that crop extra. */
public final class ExtraSizeQuirk {
    public static final String[] MODELS = {"SM-T580", "SM-J710MN", "SM-A320FL", "SM-G570M", "SM-G610F", "SM-G610M"};

    /** Type 1 preview, 2 YUV, 3 JPEG; null for other types and other models. */
    public static Size getSize(int type) {
        if (!"samsung".equalsIgnoreCase(Build.BRAND) || Build.MODEL == null
                || !Arrays.asList(MODELS).contains(Build.MODEL.toUpperCase(Locale.US))) {
            return null;
        }
        switch (type) {
            case 1:
                return new Size(1920, 1080);
            case 2:
                return new Size(1280, 720);
            case 3:
                return new Size(3264, 1836);
            default:
                return null;
        }
    }
}
