package app.room;

import android.database.sqlite.SQLiteStatement;

import app.db.Database;

/**
 * A statement compiled once and reused. Subclasses give the SQL; the base kinds are the
 * SystemIdInfo deletes: 0 by id and generation, 1 by id.
 */
public class SharedStatement {
    public final Database database;
    public final Object owner;
    public final int kind;
    public SQLiteStatement statement;

    public SharedStatement(Database database) {
        this(null, database, -1);
    }

    public SharedStatement(Object owner, Database database, int kind) {
        this.owner = owner;
        this.database = database;
        this.kind = kind;
    }

    public String createQuery() {
        if (kind == 0) {
            return "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";
        }
        return "DELETE FROM SystemIdInfo where work_spec_id=?";
    }

    /** Binds the arguments in order (null as SQL NULL) and runs the statement; returns the rows changed. */
    public int execute(Object... args) {
        database.assertNotMainThread();
        if (statement == null) {
            statement = database.compileStatement(createQuery());
        }
        statement.clearBindings();
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg == null) {
                statement.bindNull(i + 1);
            } else if (arg instanceof Number) {
                statement.bindLong(i + 1, ((Number) arg).longValue());
            } else {
                statement.bindString(i + 1, arg.toString());
            }
        }
        return statement.executeUpdateDelete();
    }
}
