package base;

/** Information about one camera. */
public class CameraInfo {
}
