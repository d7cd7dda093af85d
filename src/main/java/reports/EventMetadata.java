/*
 * Holds an event's session id, timestamp and raw map of custom keys, keeping the map as given
 * rather than copying it.
 */
package reports;

import java.util.Map;

public class EventMetadata {
    public final String sessionId;
    public final long timestamp;
    public final Map customKeys;

    public EventMetadata(String sessionId, long timestamp, Map customKeys) {
        this.sessionId = sessionId;
        this.timestamp = timestamp;
        this.customKeys = customKeys;
    }
}
