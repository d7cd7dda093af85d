/*
 * Immutable colour description: colour space, range and transfer, plus optional HDR static info
 * bytes; keyForField gives each field's Bundle key.
 */
package app.video;

import app.player.Bundleable;

public class ColorInfo implements Bundleable {
    /** Bundle key of field n: n in base 36. */
    public static String keyForField(int field) {
        return Integer.toString(field, 36);
    }

    public final int colorSpace;
    public final byte[] hdrStaticInfo;
    public final int colorRange;
    public final int colorTransfer;

    public ColorInfo(int colorSpace, byte[] hdrStaticInfo, int colorRange, int colorTransfer) {
        this.colorSpace = colorSpace;
        // The byte array is kept by reference, not copied.
        this.hdrStaticInfo = hdrStaticInfo;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
    }
}
