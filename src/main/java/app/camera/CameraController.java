package app.camera;

import java.util.ArrayList;
import java.util.List;

/** Camera control; update() rebuilds the repeating session's callback list from the registered callbacks. */
public class CameraController {
    public CaptureCallbackSet captureCallbacks = new CaptureCallbackSet();
    public List sessionCallbacks = new ArrayList();
    public int sessionUpdates;

    public void update() {
        synchronized (captureCallbacks) {
            sessionCallbacks = new ArrayList(captureCallbacks.callbacks);
        }
        sessionUpdates++;
    }
}
