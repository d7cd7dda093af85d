/*
 * Immutable record of one session event: timestamp, type string and optional log text.
 */
package app.report;

public class Event {
    public final long timestamp;
    public final String type;
    public final String log;

    public Event(long timestamp, String type, String log) {
        this.timestamp = timestamp;
        this.type = type;
        this.log = log;
    }
}
