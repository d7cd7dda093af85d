package l6;

/** Scheduling flag. */
public enum d_2 {
    DEVICE_IDLE
}
