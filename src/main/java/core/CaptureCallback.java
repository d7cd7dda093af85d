package core;

/** A capture callback of a session; video.StreamUpdateCallback is one. */
public interface CaptureCallback {
}
