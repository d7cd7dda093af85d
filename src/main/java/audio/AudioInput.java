package audio;

import callback.ValueCallback;
import java.util.concurrent.Executor;

/** Audio input; register() sets the callback that receives its values and the executor it runs on. */
public class AudioInput {
    public AudioInput delegate;
    public ValueCallback callback;
    public Executor callbackExecutor;

    public void register(ValueCallback callback, Executor executor) {
        synchronized (this) {
            this.callback = callback;
            this.callbackExecutor = executor;
        }
    }
}
