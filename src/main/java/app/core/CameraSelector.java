package app.core;

/** Chooses the camera a use case runs on. */
public interface CameraSelector {
}
