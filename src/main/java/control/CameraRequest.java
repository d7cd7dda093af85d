package control;

/** One capture request. */
public class CameraRequest {
}
