package app.camera;

import android.hardware.camera2.TotalCaptureResult;

import g1.i_2;

/** A {@link CaptureResultListener} that completes the completer once the result for its timestamp arrives. */
public final class CaptureResultWaiter implements CaptureResultListener {
    public final i_2 completer;
    public final long timestamp;

    /** CaptureResultWaiter: filters the TotalCaptureResult stream for its specific timestamp. */
    public CaptureResultWaiter(long timestamp, i_2 completer) {
        this.timestamp = timestamp;
        this.completer = completer;
    }

    @Override
    public boolean onCaptureResult(TotalCaptureResult totalCaptureResult) {
        // Results with any other timestamp are ignored and return false; only the matching result
        // completes the completer, with null.
        if (CaptureResults.matchesTimestamp(totalCaptureResult, timestamp)) {
            completer.b(null);
            return true;
        }
        return false;
    }
}
