/*
 * Supplies the SQL for a shared database statement: queryType 0 deletes one work spec's progress
 * rows, bound through the placeholder, and any other value clears the whole WorkProgress table.
 */
package app.analytics;

import app.db.Database;
import app.room.SharedStatement;

public final class WorkProgressDeleteQuery extends SharedStatement {
    public final int queryType;

    public WorkProgressDeleteQuery(Database database, int type) {
        super(database);
        this.queryType = type;
    }

    @Override
    public final String createQuery() {
        int type = this.queryType;
        if (type == 0) {
            return "DELETE from WorkProgress where work_spec_id=?";
        }
        return "DELETE FROM WorkProgress";
    }
}
