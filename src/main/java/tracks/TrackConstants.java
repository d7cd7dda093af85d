/*
 * Holds one mutable static int, which is zero until assigned.
 */
package tracks;

public final class TrackConstants {
    public static int defaultValue;
}
