/*
 * Reads and writes string values in one private SharedPreferences file, named at construction.
 */
package store;

import android.content.Context;
import android.content.SharedPreferences;

/** String values in one preferences file. */
public class GrsCache {
    public SharedPreferences preferences;

    public GrsCache(Context context, String fileName) {
        this.preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public String get(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void put(String key, String value) {
        // apply() persists in the background, but get sees the new value at once.
        preferences.edit().putString(key, value).apply();
    }
}
