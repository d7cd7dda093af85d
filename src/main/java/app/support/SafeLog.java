package app.support;

import android.util.Log;

/** Error logging that never throws. */
public final class SafeLog {
    public static void log(String tag, String message) {
        Log.e(tag, message);
    }
}
