/*
 * Static helpers: a lazily created shared main executor, and running a query's SQL with its string
 * arguments.
 */
package util;

import android.database.Cursor;

import app.db.Database;

import db.Query;

import executor.MainExecutor;

public class Dispatch {
    public static MainExecutor mainExecutor;

    /**
     * Synchronized, so concurrent first calls all get the same instance.
     */
    public static synchronized MainExecutor mainExecutor() {
        if (mainExecutor == null) {
            mainExecutor = new MainExecutor();
        }
        return mainExecutor;
    }

    public static Cursor query(Database database, Query query) {
        return database.query(query.sql, query.stringArgs());
    }
}
