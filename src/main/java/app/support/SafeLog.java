/*
 * Writes the message at error level through Android's Log under the tag.
 */
package app.support;

import android.util.Log;

public final class SafeLog {
    public static void log(String tag, String message) {
        Log.e(tag, message);
    }
}
