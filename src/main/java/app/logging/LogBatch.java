/*
 * Holds a raw list of log requests, fixed at construction.
 */
package app.logging;

import java.util.List;

public class LogBatch {
    public final List logRequests;

    public LogBatch(List logRequests) {
        this.logRequests = logRequests;
    }
}
