/*
 * Reports whether the calling thread is the main looper's thread.
 */
package base;

import android.os.Looper;

public final class Threads {
    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
