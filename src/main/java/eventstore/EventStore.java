/*
 * SQLite helper at schema version 1 with an events table and a log_event_dropped table keyed by
 * source and reason. recordDrop adds drop counts into the second table inside a transaction;
 * toInClause builds a parenthesized id list as SQL text.
 */
package eventstore;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Iterator;

import app.camera.DroppedEventRecord;

/** SQLite store of events and of per-source counts of dropped events. */
public class EventStore extends SQLiteOpenHelper {

    public EventStore(Context context, String name) {
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, payload BLOB)");
        // The composite primary key allows at most one row per source and reason pair, which the
        // replace in recordDrop relies on.
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL, events_dropped_count INTEGER NOT NULL, PRIMARY KEY(log_source, reason))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    /** "(1, 2, 3)" from the ids. */
    public static String toInClause(Iterable ids) {
        StringBuilder builder = new StringBuilder("(");
        Iterator iterator = ids.iterator();
        while (iterator.hasNext()) {
            builder.append(iterator.next());
            if (iterator.hasNext()) {
                builder.append(',');
            }
        }
        return builder.append(')').toString();
    }

    /** Adds the record's count to the drops of its source and reason. */
    public void recordDrop(DroppedEventRecord record) {
        SQLiteDatabase db = getDatabase();
        // The reason is matched by its number, passed as text in the query arguments.
        String[] key = {record.logSource, String.valueOf(record.reason.number)};
        // The read, sum and replace share one transaction so no other write to this row lands
        // between them.
        db.beginTransaction();
        try {
            long count = record.count;
            try (Cursor cursor = db.rawQuery("SELECT events_dropped_count FROM log_event_dropped WHERE log_source = ? AND reason = ?", key)) {
                // With no row yet, the record's own count is stored; with 3 stored and a record
                // count of 2, 5 is written.
                if (cursor.moveToFirst()) {
                    count += cursor.getLong(0);
                }
            }
            ContentValues values = new ContentValues();
            values.put("log_source", record.logSource);
            values.put("reason", record.reason.number);
            values.put("events_dropped_count", count);
            db.insertWithOnConflict("log_event_dropped", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
