/*
 * Two static helpers: a main-thread assertion and a cursor column lookup that also accepts
 * back-quoted column names.
 */
package camera;

import android.database.Cursor;
import android.os.Looper;

public class Utils {
    public static void checkMainThread() {
        // Compares loopers, so a thread with no looper, where myLooper is null, also fails.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }

    /** Also finds the column under its back-quoted name. */
    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        if (index < 0) {
            // For example, a miss on id is retried as `id`; only if both miss does the lookup
            // throw.
            index = cursor.getColumnIndex("`" + name + "`");
        }
        if (index < 0) {
            throw new IllegalArgumentException("column '" + name + "' does not exist");
        }
        return index;
    }
}
