/*
 * Camera control contract: getting and setting the config, zoom, torch, submitting single or burst
 * requests that return FutureResult handles, adding listeners, reading the crop region and
 * closing.
 */
package app.core;

import android.graphics.Rect;

import concurrent.FutureResult;
import control.CameraRequest;

import java.util.List;

/** Camera control calls a DelegatingBase forwards to its delegate. */
public interface CameraController {
    Config getConfig();

    void setConfig(Config config);

    FutureResult setZoomRatio(float ratio);

    FutureResult setZoomLevel(int level);

    FutureResult setTorchEnabled(boolean enabled);

    FutureResult submitRequest(CameraRequest request);

    FutureResult submitBurst(List requests, int flashMode, int timeout);

    void addListener(StateListener listener);

    void close();

    Rect getCropRegion();

    void setTorch(int mode);
}
