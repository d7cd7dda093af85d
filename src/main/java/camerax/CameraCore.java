package camerax;

/** The CameraX instance. */
public class CameraCore implements c0.v_2 {
    public java.util.concurrent.Executor executor;
    public String[] cameraIds;
    /** Resolved once initialization is done. */
    public java.util.concurrent.Future initFuture;
}
