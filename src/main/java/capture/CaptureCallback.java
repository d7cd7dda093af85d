package capture;

/** Callback of capture progress. */
public interface CaptureCallback {
}
