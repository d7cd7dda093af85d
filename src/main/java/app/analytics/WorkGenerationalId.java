/*
 * Immutable key pairing a work spec id with its generation; two instances are equal only when both
 * match, so one id at generations 0 and 1 gives two different keys.
 */
package app.analytics;

import app.reporting.ExceptionReporter;
import app.util.ReceiverUnreachable;

public final class WorkGenerationalId {
    public final String workSpecId;
    public final int generation;

    public WorkGenerationalId(String workSpecId, int generation) {
        ExceptionReporter.checkNotNullParameter(workSpecId, "workSpecId");
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkGenerationalId)) {
            return false;
        }
        WorkGenerationalId workGenerationalId = (WorkGenerationalId) obj;
        if (!ExceptionReporter.areEqual(this.workSpecId, workGenerationalId.workSpecId) || this.generation != workGenerationalId.generation) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // With id hash h and generation 2 this gives 31h+2; int overflow wraps.
        return (this.workSpecId.hashCode() * 31) + this.generation;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("WorkGenerationalId(workSpecId=");
        builder.append(this.workSpecId);
        builder.append(", generation=");
        return ReceiverUnreachable.appendAndClose(builder, this.generation, ')');
    }
}
