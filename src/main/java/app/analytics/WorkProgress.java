/*
 * Immutable pairing of a work spec id with its progress data; both arguments go through
 * null-parameter checks before being stored.
 */
package app.analytics;

import app.reporting.ExceptionReporter;
import app.work.WorkData;

public final class WorkProgress {
    public final String workSpecId;
    public final WorkData progress;

    public WorkProgress(String workSpecId, WorkData progress) {
        ExceptionReporter.checkNotNullParameter(workSpecId, "workSpecId");
        ExceptionReporter.checkNotNullParameter(progress, "progress");
        this.workSpecId = workSpecId;
        this.progress = progress;
    }
}
