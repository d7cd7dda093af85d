/*
 * Runnable that passes its stored TransformationData to the updater each time it runs, on
 * whichever thread executes it.
 */
package camera;

import processing.TransformUpdater;

public class TransformInfoNotifier implements Runnable {
    public TransformUpdater updater;
    public TransformationData info;
    public int kind;

    public TransformInfoNotifier(TransformUpdater updater, TransformationData info, int kind) {
        this.updater = updater;
        this.info = info;
        this.kind = kind;
    }

    @Override
    public void run() {
        updater.onTransformUpdate(info);
    }
}
