/*
 * Wraps a writable SQLiteDatabase. open builds it through an SQLiteOpenHelper at schema version 1,
 * creating both tables when the database is first created, and the other methods pass straight
 * through to the platform database. Changes made between beginTransaction and endTransaction are
 * committed only if setTransactionSuccessful is called before endTransaction. Callers can call
 * assertNotMainThread to refuse main-thread access.
 */
package app.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.os.Looper;

/** The work database: SystemIdInfo and WorkProgress tables on SQLite. */
public class Database {
    public final SQLiteDatabase db;

    public Database(SQLiteDatabase db) {
        this.db = db;
    }

    /** Opens (creating when new) the named database file; a null name keeps it in memory. */
    public static Database open(Context context, String name) {
        // getWritableDatabase opens or creates the file right away on the calling thread and
        // throws SQLiteException if it cannot.
        return new Database(new SQLiteOpenHelper(context, name, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // The composite primary key allows one system id per generation of each work spec,
                // and a second insert for the same pair conflicts.
                db.execSQL("CREATE TABLE IF NOT EXISTS SystemIdInfo (work_spec_id TEXT NOT NULL, generation INTEGER NOT NULL DEFAULT 0, system_id INTEGER NOT NULL, PRIMARY KEY(work_spec_id, generation))");
                db.execSQL("CREATE TABLE IF NOT EXISTS WorkProgress (work_spec_id TEXT NOT NULL, progress BLOB NOT NULL, PRIMARY KEY(work_spec_id))");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase());
    }

    public void assertNotMainThread() {
        if (Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }

    public SQLiteStatement compileStatement(String sql) {
        return db.compileStatement(sql);
    }

    public Cursor query(String sql, String[] args) {
        return db.rawQuery(sql, args);
    }
}
