/*
 * Carries the size, camera and transform data for a surface request and completes surfaceFuture at
 * most once. provideSurface and willNotProvideSurface both complete that same future, and
 * whichever runs first wins, because PendingFuture.complete ignores any later call.
 */
package camera;

import android.util.Size;

import app.core.CameraHandle;

import concurrent.PendingFuture;

import java.util.concurrent.Executor;

import processing.TransformUpdater;

/** A request for a surface of the given size; surfaceFuture completes with it or with the refusal. */
public class InputSurfaceRequest {
    public Object lock = new Object();
    public TransformUpdater transformListener;
    public Executor transformExecutor;
    public TransformationData transformInfo;
    public Size resolution;
    public CameraHandle camera;
    public PendingFuture surfaceFuture = new PendingFuture();

    public InputSurfaceRequest(Size resolution, CameraHandle camera, TransformationData transformInfo) {
        this.resolution = resolution;
        this.camera = camera;
        this.transformInfo = transformInfo;
    }

    public void provideSurface(Object surface) {
        surfaceFuture.set(surface);
    }

    /**
     * Completes the future with an IllegalStateException, so listeners find error set and value
     * null.
     */
    public void willNotProvideSurface() {
        surfaceFuture.setException(new IllegalStateException("Surface request will not complete."));
    }
}
