/*
 * Marker interface with no methods; implementers only declare the type.
 */
package app.camera;

public interface RecordingCallback {
}
