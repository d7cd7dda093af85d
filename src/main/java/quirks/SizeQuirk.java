package quirks;

import android.util.Size;

import java.util.List;

/** A device quirk that allows only the listed capture sizes. */
public final class SizeQuirk {
    public final List<Size> allowedSizes;

    public SizeQuirk(List<Size> allowedSizes) {
        this.allowedSizes = allowedSizes;
    }
}
