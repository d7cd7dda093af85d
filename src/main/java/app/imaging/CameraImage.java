/*
 * Declares an image's width, height and metadata; ReaderImage and SettableCameraImage implement
 * it.
 */
package app.imaging;

import app.meta.ImageMetadata;

public interface CameraImage {
    int getWidth();

    int getHeight();

    ImageMetadata getImageInfo();
}
