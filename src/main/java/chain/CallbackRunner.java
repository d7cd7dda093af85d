/*
 * Calls get on the future, blocking if it is not done yet, and routes the outcome to
 * callback.onSuccess or callback.onFailure. Interrupts during the wait are swallowed and the wait
 * is repeated.
 */
package chain;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** Listener of a done future: hands its value or failure on to the callback. */
public final class CallbackRunner implements Runnable {
    public final Future future;
    public final j0.d_2 callback;

    public CallbackRunner(Future future, j0.d_2 callback) {
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object value;
        try {
            boolean interrupted = false;
            while (true) {
                try {
                    value = future.get();
                    break;
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
            // Restores the interrupt flag once the value has arrived, so code further up still
            // sees the interrupt.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        } catch (ExecutionException e) {
            // Passes the cause rather than the ExecutionException wrapper.
            callback.onFailure(e.getCause());
            return;
        } catch (RuntimeException | Error e) {
            callback.onFailure(e);
            return;
        }
        // Kept outside the try, so an exception thrown by onSuccess is not reported through
        // onFailure.
        callback.onSuccess(value);
    }
}
