/*
 * Immutable wrapper around one Android Handler given at construction.
 */
package crowd;

import android.os.Handler;

public final class SimStateHandler {
    public final Handler handler;

    public SimStateHandler(Handler handler) {
        this.handler = handler;
    }
}
