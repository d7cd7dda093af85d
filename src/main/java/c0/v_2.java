package c0;

/** The CameraX instance, as MessagingDeviceHandler names it; camerax.CameraCore implements it. */
public interface v_2 {
}
