package app.core;

/** Receives camera device state changes. */
public interface DeviceCallback {
}
