package app.camera;

import concurrent.ResultCompleter;

/** Resolves the capture's completer when the camera reports the still capture's outcome. */
public final class StillCaptureListener implements core.CaptureCallback {
    public final StillCaptureController controller;
    public final ResultCompleter completer;

    public StillCaptureListener(StillCaptureController controller, ResultCompleter completer) {
        this.controller = controller;
        this.completer = completer;
    }

    public void onCaptureCompleted(Object result) {
        completer.b(null);
    }
}
