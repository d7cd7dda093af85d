/*
 * Reads the camera id list from the system CameraManager into core.cameraIds and then hands null
 * to completer.b. Any failure leads either to another attempt on the executor or, once time is up,
 * to completer.d with the last error. An interrupt during the pause between attempts goes to
 * completer.d straight away.
 */
package camerainit;

import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.os.SystemClock;

import java.util.concurrent.Executor;

import camerax.CameraCore;
import concurrent.ResultCompleter;

/** Initializes the camera core (reads the camera ids), retrying every 500 ms for up to 6 s after start. */
public final class InitTask implements Runnable {
    public static final long RETRY_TIMEOUT_MS = 6000;

    public final CameraCore core;
    public final Context context;
    public final Executor executor;
    public final ResultCompleter completer;
    /**
     * Must be a SystemClock.elapsedRealtime reading, because run measures the elapsed time against
     * that clock.
     */
    public final long startMs;
    public final int kind;

    public InitTask(CameraCore core, Context context, Executor executor, ResultCompleter completer, long startMs, int kind) {
        this.core = core;
        this.context = context;
        this.executor = executor;
        this.completer = completer;
        this.startMs = startMs;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            core.cameraIds = manager.getCameraIdList();
            completer.b(null);
        } catch (Exception e) {
            // For example, with startMs 1000 and a failure at 7200, 6200 >= 6000, so the error is
            // reported and there is no retry.
            if (SystemClock.elapsedRealtime() - startMs >= RETRY_TIMEOUT_MS) {
                completer.d(e);
                return;
            }
            try {
                // The pause blocks the executor thread this task runs on.
                Thread.sleep(500);
            } catch (InterruptedException interrupted) {
                completer.d(interrupted);
                return;
            }
            // Resubmits this same instance, so startMs and the deadline stay fixed across retries.
            executor.execute(this);
        }
    }
}
