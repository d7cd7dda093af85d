/*
 * Empty class that declares no fields or methods of its own.
 */
package base;

public class CameraInfo {
}
