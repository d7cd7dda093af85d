package analytics;

/**
 * When (elapsed realtime) and in which period an event happened; app.media.EventCollector and
 * app.media.EventContext extend it.
 */
public class EventTime {
    public long realtimeMs;
    public Object periodId;
}
