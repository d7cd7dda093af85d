/*
 * Adapts the platform TelephonyManager.CellInfoCallback to a CellScanCallback by passing each cell
 * list through unchanged.
 */
package app.cell;

import android.telephony.CellInfo;
import android.telephony.TelephonyManager;

import java.util.List;

public class CellInfoUpdateCallback extends TelephonyManager.CellInfoCallback {
    public final CellScanCallback callback;

    public CellInfoUpdateCallback(CellScanCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCellInfo(List<CellInfo> cells) {
        // Runs on the executor given when the cell info update was requested.
        callback.onCellInfo(cells);
    }
}
