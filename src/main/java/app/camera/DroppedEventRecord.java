/*
 * Immutable record of how many events from one log source were dropped, and the DropReason.
 */
package app.camera;

import eventmetrics.DropReason;

public final class DroppedEventRecord {
    public final String logSource;
    public final long count;
    public final DropReason reason;

    public DroppedEventRecord(String logSource, long count, DropReason reason) {
        this.logSource = logSource;
        this.count = count;
        this.reason = reason;
    }
}
