// Stand-in for the HMS framework's Logger: formats the message and writes it to logcat.
package com.huawei.hms.framework.common;

import android.util.Log;

public class Logger {
    public static void w(String tag, String format, Object... args) {
        Log.w(tag, String.format(format, args));
    }

    public static void v(String tag, Object message) {
        Log.v(tag, String.valueOf(message));
    }
}
