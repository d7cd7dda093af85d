/*
 * Static wrappers over android.util.Log at debug, error and warning levels, passing the tag,
 * message and throwable straight through.
 */
package util;

import android.util.Log;

public final class HashCapacity {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logError(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void logWarning(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
