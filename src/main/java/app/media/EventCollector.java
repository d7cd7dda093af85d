package app.media;

import analytics.EventTime;

/**
 * The event time handed to the listener events (Throwing*, TypedDispatcher).
 */
public class EventCollector extends EventTime {
}
