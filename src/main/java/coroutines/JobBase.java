package coroutines;

import java.util.ArrayList;
import java.util.List;

import futures.CompletionBridge;

/** A job that completes once with a value, a failure or a cancellation, and tells its handlers. */
public class JobBase implements AsyncResult {
    public final List<CompletionBridge> handlers = new ArrayList<>();
    public boolean done;
    public Object value;
    public Throwable cause;

    @Override
    public synchronized Object getCompleted() {
        if (!done) {
            throw new IllegalStateException("This job has not completed yet");
        }
        return value;
    }

    /** Adds the handler; if the job is done and invokeImmediately is set it runs at once. */
    public void onCompletion(boolean onCancelling, boolean invokeImmediately, CompletionBridge handler) {
        synchronized (this) {
            if (!done) {
                handlers.add(handler);
                return;
            }
        }
        if (invokeImmediately) {
            handler.invoke(cause);
        }
    }

    public void complete(Object result) {
        finish(result, null);
    }

    public void completeExceptionally(Throwable failure) {
        finish(null, failure);
    }

    private void finish(Object result, Throwable failure) {
        List<CompletionBridge> toRun;
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            value = result;
            cause = failure;
            toRun = new ArrayList<>(handlers);
            handlers.clear();
        }
        for (CompletionBridge handler : toRun) {
            handler.invoke(failure);
        }
    }
}
