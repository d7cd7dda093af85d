package app.logging;

import java.util.List;

/**
 * A batch of log requests to send.
 */
public class LogBatch {
    public final List logRequests;

    public LogBatch(List logRequests) {
        this.logRequests = logRequests;
    }
}
