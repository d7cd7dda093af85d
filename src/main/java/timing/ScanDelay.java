/*
 * Blocks the calling thread for the given milliseconds, ignoring interrupts.
 */
package timing;

import android.os.SystemClock;

public final class ScanDelay {
    public static void pause(int ms) {
        SystemClock.sleep(ms);
    }
}
