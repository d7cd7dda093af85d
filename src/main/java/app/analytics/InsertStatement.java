/*
 * Insert adapter for SystemIdInfo rows. createQuery supplies the SQL and bind fills its three
 * placeholders from one entity.
 */
package app.analytics;

import android.database.sqlite.SQLiteStatement;

import app.db.Database;

import db.InsertAdapter;

/** 2: SystemIdInfo rows, replacing the row of the same work spec and generation. */
public class InsertStatement extends InsertAdapter {
    public InsertStatement(Object owner, Database database, int kind) {
        super(owner, database, kind);
    }

    @Override
    public String createQuery() {
        // INSERT OR REPLACE replaces a conflicting row instead of failing the insert.
        return "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`generation`,`system_id`) VALUES (?,?,?)";
    }

    @Override
    public void bind(SQLiteStatement statement, Object entity) {
        // Placeholder indexes start at 1 and follow the column order of createQuery. An entity
        // that is not a SystemIdInfo makes the cast throw.
        SystemIdInfo info = (SystemIdInfo) entity;
        statement.bindString(1, info.workSpecId);
        statement.bindLong(2, info.generation);
        statement.bindLong(3, info.systemId);
    }
}
