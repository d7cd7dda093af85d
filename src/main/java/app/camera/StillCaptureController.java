/*
 * Final class with no members; instances serve only as references.
 */
package app.camera;

public final class StillCaptureController {
}
