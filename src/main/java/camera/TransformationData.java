/*
 * Mutable bundle of a crop rectangle, a rotation in degrees and a target rotation, set together.
 */
package camera;

import android.graphics.Rect;

public class TransformationData {
    public Rect cropRect;
    public int rotationDegrees;
    public int targetRotation;

    public TransformationData(Rect cropRect, int rotationDegrees, int targetRotation) {
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
        this.targetRotation = targetRotation;
    }
}
