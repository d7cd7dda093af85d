/*
 * Wraps one WorkGenerationalId in a final field and nothing more.
 */
package work;

import app.analytics.WorkGenerationalId;

public final class WorkToken {
    public final WorkGenerationalId id;

    public WorkToken(WorkGenerationalId id) {
        this.id = id;
    }
}
