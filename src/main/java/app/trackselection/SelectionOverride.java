/*
 * Immutable override naming a group index, a type and chosen track indices; keyForField gives each
 * field's Bundle key.
 */
package app.trackselection;

import app.player.Bundleable;

public class SelectionOverride implements Bundleable {
    /** Bundle key of field n: n in base 36. */
    public static String keyForField(int field) {
        return Integer.toString(field, 36);
    }

    public final int groupIndex;
    public final int type;
    public final int[] tracks;

    public SelectionOverride(int groupIndex, int type, int[] tracks) {
        this.groupIndex = groupIndex;
        this.type = type;
        // The tracks array is kept by reference.
        this.tracks = tracks;
    }
}
