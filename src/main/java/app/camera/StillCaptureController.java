package app.camera;

/** Submits still captures; each capture gets a StillCaptureListener that resolves its completer. */
public final class StillCaptureController {
}
