/*
 * Runnable whose kind chooses the work done on target: 16 releases a frame processor, and every
 * other kind closes each output surface link cached in an event reporter.
 */
package run;

import app.analytics.EventReporter;

import processing.DefaultFrameProcessor;
import processing.OutputMap;
import processing.SurfaceLink;

/** 16 releases the processor in target; 19 closes the outputs of the reporter in target. */
public class IndexedTask implements Runnable {
    public Object target;
    public int kind;

    public IndexedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // target must match the kind or the cast throws ClassCastException. For example, kind 19
        // with a processor as target fails.
        switch (kind) {
            case 16:
                ((DefaultFrameProcessor) target).release();
                break;
            default:
                for (SurfaceLink output : ((OutputMap) ((EventReporter) target).cache).values()) {
                    output.close();
                }
                break;
        }
    }
}
