package util;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.Size;

public class TransformUtils {
    public static final RectF NORMALIZED = new RectF(-1, -1, 1, 1);

    public static RectF sizeToRectF(Size size) {
        return new RectF(0, 0, size.getWidth(), size.getHeight());
    }

    /** Maps source onto target through the normalized square, rotating and then mirroring horizontally there. */
    public static Matrix rectToRect(int rotationDegrees, RectF source, RectF target, boolean mirroring) {
        Matrix matrix = new Matrix();
        matrix.setRectToRect(source, NORMALIZED, Matrix.ScaleToFit.FILL);
        matrix.postRotate(rotationDegrees);
        if (mirroring) {
            matrix.postScale(-1, 1);
        }
        Matrix toTarget = new Matrix();
        toTarget.setRectToRect(NORMALIZED, target, Matrix.ScaleToFit.FILL);
        matrix.postConcat(toTarget);
        return matrix;
    }

    /** Width and height swap for a quarter or three-quarter turn. */
    public static Size rotateSize(int rotationDegrees, Size size) {
        return rotationDegrees % 180 != 0 ? new Size(size.getHeight(), size.getWidth()) : size;
    }
}
