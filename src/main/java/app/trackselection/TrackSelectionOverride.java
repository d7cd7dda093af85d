/*
 * Pairs a track group with the indices of its selected tracks; the one-argument constructor
 * selects every index from 0 to the group's length minus one.
 */
package app.trackselection;

import app.media.TypedDispatcher;
import app.player.Bundleable;
import app.source.TrackGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The tracks selected in one group; without a list, every track of the group.
 */
public class TrackSelectionOverride implements Bundleable {
    public static final TypedDispatcher CREATOR = new TypedDispatcher(10);

    public final TrackGroup trackGroup;
    public final List trackIndices;

    public TrackSelectionOverride(TrackGroup trackGroup) {
        this.trackGroup = trackGroup;
        // A group of length 3 gives [0, 1, 2]; length 0 gives an empty list.
        ArrayList all = new ArrayList();
        for (int i = 0; i < trackGroup.length; i++) {
            all.add(i);
        }
        this.trackIndices = all;
    }

    public TrackSelectionOverride(TrackGroup trackGroup, List trackIndices) {
        this.trackGroup = trackGroup;
        // The list is stored as given, with no check of its indices against the group's length.
        this.trackIndices = trackIndices;
    }
}
