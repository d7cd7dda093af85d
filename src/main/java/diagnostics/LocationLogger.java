package diagnostics;

import android.util.Log;

/** Logcat logging of the location code. */
public final class LocationLogger {
    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }
}
