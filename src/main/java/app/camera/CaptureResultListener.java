package app.camera;

import android.hardware.camera2.TotalCaptureResult;

/** Gets each capture result; returns true once it is done. */
public interface CaptureResultListener {
    boolean onCaptureResult(TotalCaptureResult totalCaptureResult);
}
