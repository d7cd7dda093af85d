/*
 * Marker interface with no methods, used as the value class of UseCaseConfig.CAMERA_SELECTOR.
 */
package app.core;

public interface CameraSelector {
}
