package coroutine;

import java.util.concurrent.Executor;

import dispatching.ResumableTask;
import tasks.ExecutionContext;

/** Runs resumed tasks on an executor; without one they run on the resuming thread. */
public class TaskDispatcher {
    public final Executor executor;

    public TaskDispatcher(Executor executor) {
        this.executor = executor;
    }

    public boolean isDispatchNeeded() {
        return executor != null;
    }

    public void dispatch(ExecutionContext context, ResumableTask task) {
        executor.execute(task);
    }
}
