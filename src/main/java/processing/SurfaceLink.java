package processing;

import android.graphics.Matrix;
import android.graphics.Rect;

import app.core.CameraHandle;
import app.core.StreamSettings;

import camera.InputSurfaceRequest;
import camera.TransformationData;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One stream between two nodes: its settings, the transform from the sensor, the crop, rotation
 * and mirroring, and the surface set on it. A consumer links to it once per surface.
 */
public class SurfaceLink {
    public int targets;
    public int format;
    public StreamSettings streamSettings;
    public Matrix sensorTransform;
    public boolean hasCameraTransform;
    public Rect cropRect;
    public int rotationDegrees;
    public int targetRotation;
    public boolean mirroring;
    public SettableSurface settableSurface = new SettableSurface();
    public boolean consumerLinked;
    public boolean closed;
    public List<Runnable> invalidatedListeners = new CopyOnWriteArrayList<>();

    public SurfaceLink(int targets, int format, StreamSettings streamSettings, Matrix sensorTransform, boolean hasCameraTransform, Rect cropRect, int rotationDegrees, int targetRotation, boolean mirroring) {
        this.targets = targets;
        this.format = format;
        this.streamSettings = streamSettings;
        this.sensorTransform = sensorTransform;
        this.hasCameraTransform = hasCameraTransform;
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
        this.targetRotation = targetRotation;
        this.mirroring = mirroring;
    }

    /** A request for this link's surface; the surface provided for it, or its refusal, becomes this link's. */
    public InputSurfaceRequest createSurfaceRequest(CameraHandle camera) {
        checkNotClosed();
        InputSurfaceRequest request = new InputSurfaceRequest(streamSettings.resolution, camera, new TransformationData(cropRect, rotationDegrees, targetRotation));
        SettableSurface surface = settableSurface;
        request.surfaceFuture.addListener(() -> surface.surfaceFuture.complete(request.surfaceFuture.value, request.surfaceFuture.error), Runnable::run);
        return request;
    }

    public void addOnInvalidatedListener(Runnable listener) {
        invalidatedListeners.add(listener);
    }

    public void checkNotClosed() {
        if (closed) {
            throw new IllegalStateException("Edge is already closed.");
        }
    }

    public void close() {
        closed = true;
        settableSurface.surfaceFuture.setException(new IllegalStateException("Edge is closed."));
    }
}
