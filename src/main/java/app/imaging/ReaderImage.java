/*
 * Adapts an android.media.Image to CameraImage. The size comes from the image, and the metadata
 * carries no source, the empty capture tags and the image's timestamp.
 */
package app.imaging;

import android.media.Image;

import app.core.CaptureTags;
import app.meta.ImageMetadata;

/** A platform Image as a CameraImage, untagged. */
public class ReaderImage implements CameraImage {
    public final Image image;

    public ReaderImage(Image image) {
        this.image = image;
    }

    @Override
    public int getWidth() {
        return image.getWidth();
    }

    @Override
    public int getHeight() {
        return image.getHeight();
    }

    @Override
    public ImageMetadata getImageInfo() {
        // A new metadata object is built on every call.
        return new ImageMetadata(null, CaptureTags.EMPTY, image.getTimestamp());
    }
}
