package app.media;

/**
 * What PlaybackEventCollector.createEventContext() returns; passed on as an EventCollector.
 */
public class EventContext extends EventCollector {
}
