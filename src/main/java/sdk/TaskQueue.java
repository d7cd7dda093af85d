package sdk;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** One background thread per queue: key fetches, local storage and uploads. */
public class TaskQueue {
    public static TaskQueue keyQueue = new TaskQueue();
    public static TaskQueue storeQueue = new TaskQueue();
    public static TaskQueue sendQueue = new TaskQueue();

    public ExecutorService executor = Executors.newSingleThreadExecutor();

    public void submit(Runnable task) {
        executor.execute(task);
    }
}
