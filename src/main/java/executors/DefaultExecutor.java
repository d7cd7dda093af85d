package executors;

import java.util.concurrent.Executor;

/** The fallback executor: runs each task at once on the calling thread. */
public final class DefaultExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
