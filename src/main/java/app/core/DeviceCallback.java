/*
 * Marker interface with no methods, used as the value class of DEVICE_CALLBACK.
 */
package app.core;

public interface DeviceCallback {
}
