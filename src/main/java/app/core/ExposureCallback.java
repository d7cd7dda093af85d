/*
 * Marker interface with no methods, used as the value class of EXPOSURE_CALLBACK.
 */
package app.core;

public interface ExposureCallback {
}
