/*
 * One mutable static int, zero at start, shared by all callers.
 */
package app.camera;

public final class CaptureDefaults {
    public static int defaultValue = 0;
}
