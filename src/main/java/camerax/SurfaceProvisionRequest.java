package camerax;

import android.util.Range;

public final class SurfaceProvisionRequest {
    /** Frame rate range left to the camera. */
    public static final Range<Integer> DEFAULT_RANGE = new Range<>(0, 0);
}
