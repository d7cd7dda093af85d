package tasks;

import java.util.concurrent.Executor;

/** Runs each task on its own background thread; kind names the thread. */
public final class TaskRunner implements Executor {
    public final int kind;

    public TaskRunner(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        new Thread(command, "TaskRunner-" + kind).start();
    }
}
