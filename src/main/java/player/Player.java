package player;

import java.util.List;

/** A player: its timeline (period uids in order) and the index of the playing period. */
public interface Player {
    List getTimeline();

    int getCurrentPeriodIndex();
}
