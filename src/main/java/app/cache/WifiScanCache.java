package app.cache;

import callbacks.ScanResultCallback;
import filter.WifiScanWorker;
import onlywifi.OnlyWifiWorker;
import scanning.WifiScanListener;

/**
 * One class for several small roles, chosen by kind. Kind 17 is the Wi-Fi scan listener of the
 * combined Wi-Fi and cell flow (worker is a WifiScanWorker); any other kind used as a scan listener
 * serves the Wi-Fi-only flow (worker is an OnlyWifiWorker).
 */
public final class WifiScanCache implements WifiScanListener {
    public final int kind;
    public final Object worker;
    public Object value;

    public WifiScanCache(int kind) {
        this(null, kind);
    }

    public WifiScanCache(Object worker, int kind) {
        this.worker = worker;
        this.kind = kind;
    }

    /** A failed scan ends the wait; the callback then reads the results stored earlier. */
    public void onScanFailed() {
        switch (kind) {
            case 17: {
                WifiScanWorker scanWorker = (WifiScanWorker) worker;
                if (scanWorker.handler.hasMessages(-1)) {
                    scanWorker.handler.removeMessages(-1);
                    scanWorker.waitingForScan = false;
                    ((ScanResultCallback) scanWorker.callback).onScanResultsReady();
                }
                return;
            }
            default: {
                OnlyWifiWorker onlyWifi = (OnlyWifiWorker) worker;
                onlyWifi.scanning = false;
                ((ScanResultCallback) onlyWifi.callback).onScanResultsReady();
                return;
            }
        }
    }
}
