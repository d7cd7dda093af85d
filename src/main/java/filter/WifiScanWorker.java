/*
 * Holds a Handler, a callback object and a waitingForScan flag.
 */
package filter;

import android.os.Handler;

public final class WifiScanWorker {
    public final Handler handler;
    public boolean waitingForScan;
    public final Object callback;

    public WifiScanWorker(Handler handler, Object callback) {
        this.handler = handler;
        this.callback = callback;
    }
}
