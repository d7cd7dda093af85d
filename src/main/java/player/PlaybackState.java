/*
 * Immutable holder of a track groups object, typed only as Object.
 */
package player;

public final class PlaybackState {
    public final Object trackGroups;

    public PlaybackState(Object trackGroups) {
        this.trackGroups = trackGroups;
    }
}
