package processing;

import android.graphics.Rect;
import android.util.Size;

/** One output: the input crop it shows, its size, rotation, use-case targets, format and mirroring. */
public class NodeOutConfig {
    public Rect cropRect;
    public Size size;
    public int rotationDegrees;
    public int targets;
    public int format;
    public boolean mirroring;

    public NodeOutConfig(Rect cropRect, Size size, int rotationDegrees, int targets, int format, boolean mirroring) {
        this.cropRect = cropRect;
        this.size = size;
        this.rotationDegrees = rotationDegrees;
        this.targets = targets;
        this.format = format;
        this.mirroring = mirroring;
    }
}
