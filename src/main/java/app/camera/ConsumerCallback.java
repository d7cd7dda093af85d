/*
 * Receives the outcome of a downstream request for an output surface. Success hands the output to
 * the reporter's data source, and failure logs a warning.
 */
package app.camera;

import android.util.Log;

import app.analytics.EventReporter;

import processing.DefaultFrameProcessor;

/** 4: a made consumer surface goes to the reporter's processor as an output. */
public class ConsumerCallback {
    public EventReporter reporter;
    public int kind;

    public ConsumerCallback(EventReporter reporter, int kind) {
        this.reporter = reporter;
        this.kind = kind;
    }

    public void onSuccess(Object output) {
        ((DefaultFrameProcessor) reporter.dataSource).onOutputSurface(output);
    }

    /**
     * Failure is only logged; nothing is retried or passed on.
     */
    public void onFailure(Throwable throwable) {
        Log.w("SurfaceProcessorNode", "Downstream node failed to provide Surface.", throwable);
    }
}
