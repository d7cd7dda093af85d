package app.camera;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

public final class CaptureResults {
    /** True when the result's sensor timestamp is the given one. */
    public static boolean matchesTimestamp(TotalCaptureResult result, long timestamp) {
        Long sensorTimestamp = result.get(CaptureResult.SENSOR_TIMESTAMP);
        return sensorTimestamp != null && sensorTimestamp == timestamp;
    }
}
