/*
 * Immutable value tying a work spec id and generation to a system id; equality and hashing use all
 * three fields, and toString lists them in a fixed form.
 */
package app.analytics;

import app.reporting.ExceptionReporter;
import app.util.ReceiverUnreachable;

public final class SystemIdInfo {
    public final String workSpecId;
    public final int generation;
    public final int systemId;

    public SystemIdInfo(String workSpecId, int generation, int systemId) {
        ExceptionReporter.checkNotNullParameter(workSpecId, "workSpecId");
        this.workSpecId = workSpecId;
        this.generation = generation;
        this.systemId = systemId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SystemIdInfo)) {
            return false;
        }
        SystemIdInfo systemIdInfo = (SystemIdInfo) obj;
        if (ExceptionReporter.areEqual(this.workSpecId, systemIdInfo.workSpecId) && this.generation == systemIdInfo.generation && this.systemId == systemIdInfo.systemId) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // With id hash h, generation 1 and systemId 5 this gives (h*31+1)*31+5, that is 961h+36;
        // int overflow wraps.
        return (((this.workSpecId.hashCode() * 31) + this.generation) * 31) + this.systemId;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SystemIdInfo(workSpecId=");
        builder.append(this.workSpecId);
        builder.append(", generation=");
        builder.append(this.generation);
        builder.append(", systemId=");
        // The closing ')' ends the text opened by "SystemIdInfo(".
        return ReceiverUnreachable.appendAndClose(builder, this.systemId, ')');
    }
}
