package concurrent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** A result set once, by value or by error; listeners run on their executors when it is set. */
public class PendingFuture {
    public Object value;
    public Throwable error;
    public boolean done;
    public List<Object[]> listeners = new ArrayList<>();

    /** Runs at once on the executor when already done. */
    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (!done) {
                listeners.add(new Object[] {listener, executor});
                return;
            }
        }
        executor.execute(listener);
    }

    public void set(Object result) {
        complete(result, null);
    }

    public void setException(Throwable throwable) {
        complete(null, throwable);
    }

    /** Only the first completion counts. */
    public void complete(Object result, Throwable throwable) {
        List<Object[]> pending;
        synchronized (this) {
            if (done) {
                return;
            }
            value = result;
            error = throwable;
            done = true;
            pending = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Object[] listener : pending) {
            ((Executor) listener[1]).execute((Runnable) listener[0]);
        }
    }
}
