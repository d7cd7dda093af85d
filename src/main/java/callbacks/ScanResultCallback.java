/*
 * Callback interface with one no-argument method, onScanResultsReady, returning nothing.
 */
package callbacks;

public interface ScanResultCallback {
    void onScanResultsReady();
}
