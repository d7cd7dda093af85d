/*
 * Reads, writes and deletes single string entries in private preferences files that the caller
 * names.
 */
package prefs;

import android.content.Context;

/** String values in named preferences files; a missing value reads as "". */
public class SharedStore {
    public static String get(Context context, String file, String key) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void put(Context context, String file, String key, String value) {
        // commit writes synchronously and blocks until the file is saved; its boolean result is
        // ignored.
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public static void remove(Context context, String file, String key) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().remove(key).commit();
    }
}
