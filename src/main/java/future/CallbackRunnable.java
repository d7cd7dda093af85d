/*
 * Delivers a ChainedFuture's outcome to a ConsumerCallback: a non-null error goes to onFailure,
 * otherwise the value, even null, goes to onSuccess.
 */
package future;

import app.camera.ConsumerCallback;

/** Hands the done future's value or error to the callback. */
public class CallbackRunnable implements Runnable {
    public ChainedFuture future;
    public ConsumerCallback callback;

    public CallbackRunnable(ChainedFuture future, ConsumerCallback callback) {
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Error is checked first, so it wins over any value also set.
        if (future.error != null) {
            callback.onFailure(future.error);
        } else {
            callback.onSuccess(future.value);
        }
    }
}
