/*
 * Cancellation is recorded only by storing the exception.
 */
package coroutine;

import java.util.concurrent.CancellationException;

/** A job that is active until cancelled. */
public class JobHandleImpl implements JobHandle {
    public CancellationException cancellation;

    public void cancel(CancellationException cause) {
        cancellation = cause;
    }

    @Override
    public boolean isActive() {
        // Active exactly while no exception is stored, so cancel(null) leaves the job active.
        return cancellation == null;
    }

    public CancellationException getCancellationException() {
        return cancellation;
    }
}
