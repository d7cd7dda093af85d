package app.core;

import android.hardware.camera2.CaptureResult;

import capture.CaptureCallback;

/**
 * Read access to the latest capture state, plus registration of capture callbacks.
 */
public interface CaptureStateSource {

    AfMode getAfMode();

    int getZoomIndex();

    void addCaptureCallback(CaptureCallback callback);

    ExposureState getExposureState();

    CaptureResult getCaptureResult();

    long getTimestamp();

    SensorState getSensorState();

    RequestState getRequestState();
}
