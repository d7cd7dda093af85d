/*
 * Holds one shared format ordering instance.
 */
package trackselect;

public final class TrackSelector {
    public static final com.google.common.collect.b2_2 FORMAT_ORDERING = new com.google.common.collect.b2_2();
}
