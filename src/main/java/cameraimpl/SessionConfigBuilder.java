package cameraimpl;

/** Builds a session config; its repeating capture request is built by captureConfig. */
public class SessionConfigBuilder {
    public Object captureConfig = new CaptureConfigBuilder();

    public void removeCaptureCallback(core.CaptureCallback callback) {
        ((CaptureConfigBuilder) captureConfig).callbacks.remove(callback);
    }
}
