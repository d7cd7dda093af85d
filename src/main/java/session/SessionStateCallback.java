package session;

/** Session state callback wrapper; callback is the framework CameraCaptureSession.StateCallback. */
public class SessionStateCallback {
    public Object callback;

    public SessionStateCallback(Object callback) {
        this.callback = callback;
    }
}
