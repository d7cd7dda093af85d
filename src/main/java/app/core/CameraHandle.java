package app.core;

/** The camera a processed stream comes from. */
public class CameraHandle {
}
