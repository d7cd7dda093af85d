/*
 * Forwards one load outcome to the callback and then shuts the loading pool down.
 */
package emojitext;

import emoji.LoadCallback;
import java.util.concurrent.ThreadPoolExecutor;

/** Passes the outcome on to the callback, then shuts the loading pool down. */
public class LoadCallbackAdapter {
    public final LoadCallback callback;
    public final ThreadPoolExecutor executor;

    public LoadCallbackAdapter(LoadCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    public void onLoaded(Object fontData) {
        try {
            callback.onLoaded(fontData);
        } finally {
            executor.shutdown();
        }
    }

    public void onFailed(Throwable throwable) {
        try {
            callback.onFailed(throwable);
        } finally {
            executor.shutdown();
        }
    }
}
