package tasks;

import java.util.concurrent.Executor;

/**
 * A queue a channel's messages run on instead of the caller's thread.
 */
public final class TaskQueue {
    public final Executor executor;

    public TaskQueue(Executor executor) {
        this.executor = executor;
    }
}
