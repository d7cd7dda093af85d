/*
 * Wraps an array of track groups, held by reference; EMPTY reuses one zero-length array.
 */
package app.source;

import app.player.Bundleable;

public class TrackGroupArray implements Bundleable {
    public static final TrackGroupArray EMPTY = new TrackGroupArray(new TrackGroup[0]);

    public final TrackGroup[] groups;

    public TrackGroupArray(TrackGroup[] groups) {
        this.groups = groups;
    }
}
