/*
 * Empty class with no members; instances stand only for their own identity.
 */
package app.core;

public class CameraHandle {
}
