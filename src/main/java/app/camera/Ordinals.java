/*
 * Casts a value to Enum and returns its zero-based ordinal; a value that is not an enum throws.
 */
package app.camera;

public final class Ordinals {
    public static int ordinal(Object value) {
        return ((Enum) value).ordinal();
    }
}
