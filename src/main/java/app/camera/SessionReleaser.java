package app.camera;

import g1.i_2;
import g1.j_2;
import kc.s_2;

/** A handler to release the session. */
public final class SessionReleaser implements j_2 {
    public final CaptureSession session;

    /** SessionReleaser: stores the release completer on the session. */
    public SessionReleaser(CaptureSession session) {
        this.session = session;
    }

    @Override
    public Object g(i_2 completer) {
        final CaptureSession captureSession = session;
        // The completer is set under the session lock and checked to be unset first, so a second
        // attach on the same session fails the check.
        synchronized (captureSession.lock) {
            s_2.g(
                    "Release completer expected to be null", captureSession.releaseCompleter == null);
            captureSession.releaseCompleter = completer;
            return "Release[session=" + captureSession + "]";
        }
    }
}
