package db;

import android.database.sqlite.SQLiteStatement;

import app.db.Database;
import app.room.SharedStatement;

/** Inserts one entity with the shared statement; subclasses bind the entity's columns. */
public abstract class InsertAdapter extends SharedStatement {
    public InsertAdapter(Object owner, Database database, int kind) {
        super(owner, database, kind);
    }

    public abstract void bind(SQLiteStatement statement, Object entity);

    /** Returns the new row id. */
    public long insert(Object entity) {
        if (statement == null) {
            statement = database.compileStatement(createQuery());
        }
        statement.clearBindings();
        bind(statement, entity);
        return statement.executeInsert();
    }
}
