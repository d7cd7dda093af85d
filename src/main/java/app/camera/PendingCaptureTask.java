/*
 * Runnable that calls c() once on the o1_2 it was built with, each time it runs.
 */
package app.camera;

import c0.o1_2;

/** Calls {@code c()} on the pending capture; every kind does the same. */
public final class PendingCaptureTask implements Runnable {
    public final int kind;
    /**
     * Final, so repeated runs call c() again on the same object.
     */
    public final o1_2 pendingCapture;

    public PendingCaptureTask(o1_2 pendingCapture, int kind) {
        this.kind = kind;
        this.pendingCapture = pendingCapture;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                pendingCapture.c();
                return;
            case 1:
                pendingCapture.c();
                return;
            default:
                pendingCapture.c();
                return;
        }
    }
}
