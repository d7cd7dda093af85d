/*
 * Immutable video dimensions: width, height, pixel width-to-height ratio and rotation degrees not
 * yet applied; keyForField gives each field's Bundle key.
 */
package app.video;

import app.player.Bundleable;

public class VideoSize implements Bundleable {
    /** Bundle key of field n: n in base 36. */
    public static String keyForField(int field) {
        // E.g. field 3 gives "3" and field 35 gives "z".
        return Integer.toString(field, 36);
    }

    public final float pixelWidthHeightRatio;
    public final int width;
    public final int height;
    public final int unappliedRotationDegrees;

    public VideoSize(float pixelWidthHeightRatio, int width, int height, int unappliedRotationDegrees) {
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
        this.width = width;
        this.height = height;
        this.unappliedRotationDegrees = unappliedRotationDegrees;
    }
}
