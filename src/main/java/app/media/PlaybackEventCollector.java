package app.media;

import android.os.SystemClock;

import app.util.ListenerEvent;

import java.util.concurrent.CopyOnWriteArrayList;

import player.Player;

/**
 * The collector that TaggedRunnable reads; one class with analytics.EventCollector. An event is
 * kept under its flag in eventTimes and delivered to every listener.
 */
public class PlaybackEventCollector extends analytics.EventCollector {
    public Player player;
    public final PeriodTracker periodTracker = new PeriodTracker();
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    /** The time now and the period the player is in. */
    public EventContext createEventContext() {
        EventContext context = new EventContext();
        context.realtimeMs = SystemClock.elapsedRealtime();
        context.periodId = periodTracker.currentPeriod;
        return context;
    }

    public void sendEvent(EventCollector eventTime, int eventFlag, ListenerEvent event) {
        eventTimes.put(eventFlag, eventTime);
        for (Object listener : listeners) {
            event.accept(listener);
        }
    }
}
