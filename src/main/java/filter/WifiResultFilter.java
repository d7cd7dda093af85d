package filter;

import android.net.wifi.ScanResult;
import android.text.TextUtils;
import android.util.Pair;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class WifiResultFilter {
    /**
     * Keeps one result per BSSID (the strongest), drops results without a BSSID, and pairs them
     * with the newest scan time in milliseconds since boot.
     */
    public static Pair<Long, List<ScanResult>> filter(List<ScanResult> results) {
        Map<String, ScanResult> byBssid = new LinkedHashMap<>();
        long newest = 0;
        for (ScanResult result : results) {
            if (result == null || TextUtils.isEmpty(result.BSSID)) {
                continue;
            }
            ScanResult kept = byBssid.get(result.BSSID);
            if (kept == null || result.level > kept.level) {
                byBssid.put(result.BSSID, result);
            }
            newest = Math.max(newest, result.timestamp / 1000);
        }
        return new Pair<>(newest, new ArrayList<>(byBssid.values()));
    }

    /** Same size and, in order, the same BSSID and level. */
    public static boolean isSame(List first, List second) {
        if (first == null || second == null || first.size() != second.size()) {
            return false;
        }
        for (int i = 0; i < first.size(); i++) {
            ScanResult a = (ScanResult) first.get(i);
            ScanResult b = (ScanResult) second.get(i);
            if (!TextUtils.equals(a.BSSID, b.BSSID) || a.level != b.level) {
                return false;
            }
        }
        return true;
    }
}
