/*
 * Forwards a surface-prepared event to a callback passed as Object; the callback must be a
 * CameraCaptureSession.StateCallback or the cast throws.
 */
package session;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

public final class SessionCallbackCompat {
    public static void onSurfacePrepared(Object callback, CameraCaptureSession session, Surface surface) {
        ((CameraCaptureSession.StateCallback) callback).onSurfacePrepared(session, surface);
    }
}
