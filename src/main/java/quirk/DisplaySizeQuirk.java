/*
 * Maps device model names to the display size each model really has, as width by height in pixels.
 */
package quirk;

import android.util.Size;

import java.util.HashMap;
import java.util.Map;

/** Quirk: the device reports a display far smaller than its real one. */
public final class DisplaySizeQuirk {
    /**
     * Filled once by the static block when the class loads. Lookups must use the model name
     * exactly as written here, upper case included.
     */
    public static final Map<String, Size> MODEL_SIZES = new HashMap<>();

    static {
        MODEL_SIZES.put("REDMI NOTE 8", new Size(1080, 2340));
        MODEL_SIZES.put("REDMI NOTE 7", new Size(1080, 2340));
        MODEL_SIZES.put("SM-A207M", new Size(720, 1560));
        MODEL_SIZES.put("SM-A127F", new Size(720, 1600));
        MODEL_SIZES.put("SM-A536E", new Size(1080, 2400));
        MODEL_SIZES.put("CPH2223", new Size(1080, 2400));
        MODEL_SIZES.put("NOKIA 4.2", new Size(720, 1520));
    }
}
