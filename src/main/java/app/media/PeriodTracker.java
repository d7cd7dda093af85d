package app.media;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import player.Player;
import source.PeriodId;

/** Tracks the player's queue of media periods: playing (first), reading (selected) and current. */
public class PeriodTracker {
    public List periodQueue;
    public PeriodId firstPeriod;
    public PeriodId selectedPeriod;
    public PeriodId currentPeriod;
    public Object scratchPeriod;
    public Map<PeriodId, List> periodTimelines = new HashMap<>();

    /** The queued period the player is playing now; the playing period if the queue is empty; else null. */
    public static PeriodId findCurrentPeriod(Player player, List queue, PeriodId playingPeriod, Object scratchPeriod) {
        List timeline = player.getTimeline();
        if (timeline.isEmpty()) {
            return null;
        }
        Object uid = timeline.get(player.getCurrentPeriodIndex());
        for (Object entry : queue) {
            if (uid.equals(((PeriodId) entry).periodUid)) {
                return (PeriodId) entry;
            }
        }
        if (queue.isEmpty() && playingPeriod != null && uid.equals(playingPeriod.periodUid)) {
            return playingPeriod;
        }
        return null;
    }

    /** Keeps the timeline for each tracked period that is in it. */
    public void refresh(List timeline) {
        Map<PeriodId, List> timelines = new HashMap<>();
        for (Object entry : periodQueue) {
            add(timelines, (PeriodId) entry, timeline);
        }
        add(timelines, firstPeriod, timeline);
        add(timelines, selectedPeriod, timeline);
        add(timelines, currentPeriod, timeline);
        periodTimelines = timelines;
    }

    private static void add(Map<PeriodId, List> timelines, PeriodId id, List timeline) {
        if (id != null && timeline.contains(id.periodUid)) {
            timelines.put(id, timeline);
        }
    }
}
