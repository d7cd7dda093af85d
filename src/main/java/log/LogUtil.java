package log;

import android.util.Log;

import java.text.MessageFormat;

public final class LogUtil {
    /** The message is a MessageFormat pattern for args. */
    public static void error(String tag, String message, Object... args) {
        Log.e(tag, args.length == 0 ? message : MessageFormat.format(message, args));
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }
}
