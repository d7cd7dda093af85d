/*
 * Receives the list of cells reported by one cell info update.
 */
package app.cell;

import android.telephony.CellInfo;

import java.util.List;

public interface CellScanCallback {
    void onCellInfo(List<CellInfo> cells);
}
