/*
 * Holds a single mutable static int, which is zero until it is assigned.
 */
package player;

public final class PlayerCore {
    public static int instanceMarker;
}
