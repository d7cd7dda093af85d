/*
 * Marker interface with no methods, taken by CameraController.addListener.
 */
package app.core;

public interface StateListener {
}
