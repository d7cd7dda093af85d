/*
 * Empty class; it declares no fields or methods of its own.
 */
package app.camera;

public class CameraContext {
}
