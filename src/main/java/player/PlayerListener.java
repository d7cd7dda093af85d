/*
 * Callback for track changes that passes the track groups and the selection result.
 */
package player;

import trackselect.SelectionResult;

public interface PlayerListener {
    void onTracksChanged(Object trackGroups, SelectionResult selection);
}
