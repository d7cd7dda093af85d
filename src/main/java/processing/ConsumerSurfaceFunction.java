package processing;

import android.graphics.Rect;
import android.util.Size;

import app.core.CameraHandle;

/**
 * Makes the consumer surface of one output: the output's surface with its format, the input
 * size, the crop, rotation and mirroring, and the camera when the input has a camera transform.
 */
public class ConsumerSurfaceFunction {
    public SurfaceLink output;
    public SettableSurface settableSurface;
    public int format;
    public Size inputSize;
    public Rect cropRect;
    public int rotationDegrees;
    public boolean mirroring;
    public CameraHandle camera;
    public Object surface;

    public ConsumerSurfaceFunction(SurfaceLink output, SettableSurface settableSurface, int format, Size inputSize, Rect cropRect, int rotationDegrees, boolean mirroring, CameraHandle camera) {
        this.output = output;
        this.settableSurface = settableSurface;
        this.format = format;
        this.inputSize = inputSize;
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
        this.mirroring = mirroring;
        this.camera = camera;
    }

    /** Fails when the output closed in the meantime. */
    public ConsumerSurfaceFunction apply(Object surface) {
        output.checkNotClosed();
        this.surface = surface;
        return this;
    }
}
