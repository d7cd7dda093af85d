/*
 * Holds one image metadata value, which SettableCameraImage returns as its image info.
 */
package app.frame;

import app.meta.ImageMetadata;

public class FrameInfo {
    public final ImageMetadata metadata;

    public FrameInfo(ImageMetadata metadata) {
        this.metadata = metadata;
    }
}
