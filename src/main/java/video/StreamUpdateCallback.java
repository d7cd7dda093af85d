package video;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import cameraimpl.SessionConfigBuilder;
import concurrent.ResultCompleter;

/**
 * Waits for the first frame tagged with the completer's hash under the stream-update key, then
 * resolves the completer once and removes itself from the session on the main thread.
 */
public final class StreamUpdateCallback implements core.CaptureCallback {
    public static final String KEY = "androidx.camera.video.VideoCapture.streamUpdate";

    public final AtomicBoolean updateComplete;
    public final ResultCompleter completer;
    public final SessionConfigBuilder sessionBuilder;

    public StreamUpdateCallback(AtomicBoolean updateComplete, ResultCompleter completer, SessionConfigBuilder sessionBuilder) {
        this.updateComplete = updateComplete;
        this.completer = completer;
        this.sessionBuilder = sessionBuilder;
    }

    public void onCaptureCompleted(Map<String, Object> tags) {
        if (updateComplete.get()) {
            return;
        }
        Object tag = tags.get(KEY);
        if (tag instanceof Integer && (Integer) tag == completer.hashCode() && completer.b(null) && !updateComplete.getAndSet(true)) {
            new Handler(Looper.getMainLooper()).post(() -> sessionBuilder.removeCaptureCallback(this));
        }
    }
}
