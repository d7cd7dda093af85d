/*
 * Adds a listener queue and transform chaining on top of a settable future. b, d and cancel pass
 * through to the superclass and, when it reports a change, run each queued listener on its own
 * executor. from adapts any Future by following it, and each then step yields a new FutureChain
 * that receives fn's result or failure.
 */
package chain;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import transforms.TaggedFunction;

/** A settable future that runs listeners when done and chains transforms. */
public class FutureChain extends g1.i_2 {
    public final List<Object[]> listeners = new ArrayList<>();

    /**
     * A FutureChain is returned as the same instance, without wrapping.
     */
    public static FutureChain from(Future future) {
        if (future instanceof FutureChain) {
            return (FutureChain) future;
        }
        FutureChain chain = new FutureChain();
        chain.follow(future);
        return chain;
    }

    /** A future of fn applied to this one's value; a future returned by fn is followed. */
    public FutureChain then(TaggedFunction fn, Executor executor) {
        FutureChain next = new FutureChain();
        addListener(() -> {
            try {
                // get wraps this future's failure in an ExecutionException, and its cause is
                // passed on to next.
                Object out = fn.apply(get());
                // A Future result is followed rather than stored, which flattens one level of
                // nesting.
                if (out instanceof Future) {
                    next.follow((Future) out);
                } else {
                    next.b(out);
                }
            } catch (ExecutionException e) {
                next.d(e.getCause());
            } catch (CancellationException e) {
                // A cancelled source cancels next without interrupting it.
                next.cancel(false);
            } catch (Throwable e) {
                // Exceptions thrown by fn itself also fail next.
                next.d(e);
            }
        }, executor);
        return next;
    }

    public void addListener(Runnable listener, Executor executor) {
        // The done check and the add share the lock under which done drains the list.
        synchronized (this) {
            if (!isDone()) {
                listeners.add(new Object[]{listener, executor});
                return;
            }
        }
        // Runs outside the lock, so the listener cannot hold this chain's monitor.
        executor.execute(listener);
    }

    /** Takes the outcome of the future once it is done, waiting on a thread if needed. */
    void follow(Future future) {
        // Copies the source's value, cause or cancellation into this chain.
        Runnable copy = () -> {
            try {
                b(future.get());
            } catch (ExecutionException e) {
                d(e.getCause());
            } catch (CancellationException e) {
                cancel(false);
            } catch (InterruptedException e) {
                // An interrupted wait fails this chain with the InterruptedException.
                d(e);
            }
        };
        // A FutureChain source calls back on the thread that completes it, so no waiting thread is
        // needed.
        if (future instanceof FutureChain) {
            ((FutureChain) future).addListener(copy, Runnable::run);
        } else if (future.isDone()) {
            copy.run();
        } else {
            // Any other pending Future gets a new thread that blocks in get until the future
            // completes.
            new Thread(copy).start();
        }
    }

    @Override
    public boolean b(Object result) {
        return done(super.b(result));
    }

    @Override
    public boolean d(Throwable th) {
        return done(super.d(th));
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return done(super.cancel(mayInterruptIfRunning));
    }

    /**
     * Drains only when the state changed, so a later completion attempt runs no listener a second
     * time.
     */
    private boolean done(boolean changed) {
        if (changed) {
            List<Object[]> toRun;
            synchronized (this) {
                // Copies and clears the list under the lock, then executes the listeners outside
                // it.
                toRun = new ArrayList<>(listeners);
                listeners.clear();
            }
            for (Object[] listener : toRun) {
                ((Executor) listener[1]).execute((Runnable) listener[0]);
            }
        }
        return changed;
    }
}
