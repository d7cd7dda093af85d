/*
 * Executor that posts each task to the main looper; execute returns before the task runs, even
 * when called on the main thread.
 */
package executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Posts to the main thread's looper. */
public class MainExecutor implements Executor {
    public Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
