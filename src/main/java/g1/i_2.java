/*
 * Implements a one-shot future: a producer settles it once with b (value), d (failure) or cancel,
 * and consumers block in get. A CountDownLatch of one is both the settled flag and the wait point.
 * Each settling call checks the latch and counts it down under the object's lock, so only the
 * first one succeeds. Cancellation listeners are held until cancel runs them, or run at once if
 * they are added after a cancel.
 */
package g1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Completer of an asynchronous operation and the future it completes; only the first b, d or cancel counts. */
public class i_2 implements e9.b_2 {
    public Object value;
    public Throwable failure;
    public boolean cancelled;
    /**
     * Counting down happens-before await returns, so get sees the fields written before countDown.
     */
    public final CountDownLatch done = new CountDownLatch(1);
    /**
     * Each entry is {Runnable, Executor}.
     */
    public final List<Object[]> cancellationListeners = new ArrayList<>();

    /** Sets the result. */
    public boolean b(Object result) {
        synchronized (this) {
            // Example: b("x") then d(t) leaves "x" as the result, and d returns false.
            if (done.getCount() == 0) {
                return false;
            }
            value = result;
            done.countDown();
        }
        return true;
    }

    /** Fails the future with the throwable. */
    public boolean d(Throwable th) {
        synchronized (this) {
            if (done.getCount() == 0) {
                return false;
            }
            failure = th;
            done.countDown();
        }
        return true;
    }

    /** The listener runs on the executor if the future is cancelled. */
    public void addCancellationListener(Runnable runnable, Executor executor) {
        synchronized (this) {
            // While unsettled, the listener is queued under the lock; once settled, it runs only
            // if the settling call was cancel.
            if (done.getCount() != 0) {
                cancellationListeners.add(new Object[]{runnable, executor});
                return;
            }
        }
        if (cancelled) {
            executor.execute(runnable);
        }
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        synchronized (this) {
            if (done.getCount() == 0) {
                return false;
            }
            cancelled = true;
            done.countDown();
        }
        for (Object[] listener : cancellationListeners) {
            ((Executor) listener[1]).execute((Runnable) listener[0]);
        }
        return true;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public boolean isDone() {
        return done.getCount() == 0;
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        done.await();
        return result();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!done.await(timeout, unit)) {
            throw new TimeoutException();
        }
        return result();
    }

    /**
     * Cancellation is checked before failure; otherwise the stored value, possibly null, is
     * returned.
     */
    private Object result() throws ExecutionException {
        if (cancelled) {
            throw new CancellationException();
        }
        if (failure != null) {
            throw new ExecutionException(failure);
        }
        return value;
    }
}
