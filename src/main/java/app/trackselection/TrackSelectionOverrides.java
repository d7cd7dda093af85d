/*
 * Wraps a map of track selection overrides; EMPTY uses Collections.emptyMap(), which is immutable.
 */
package app.trackselection;

import java.util.Collections;
import java.util.Map;

import app.player.Bundleable;

public class TrackSelectionOverrides implements Bundleable {
    public static final TrackSelectionOverrides EMPTY = new TrackSelectionOverrides(Collections.emptyMap());

    public final Map overrides;

    public TrackSelectionOverrides(Map overrides) {
        this.overrides = overrides;
    }
}
