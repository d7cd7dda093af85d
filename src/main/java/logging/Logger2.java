package logging;

import android.util.Log;

/** Logcat logging; instances hold the filter that callers check before logging. */
public class Logger2 {
    public boolean enabled = true;
    public int minLevel = Log.INFO;

    public static void log(int level, String tag, String message) {
        Log.println(level, tag, message);
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    /** Logs the calling method at debug level; the call sites carry no text of their own. */
    public static void log() {
        debug();
    }

    public static void debug() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        StackTraceElement caller = stack[stack.length > 2 && "log".equals(stack[1].getMethodName()) ? 2 : 1];
        Log.d(caller.getClassName(), caller.getMethodName());
    }
}
