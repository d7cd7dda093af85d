/*
 * Source of camera images with a surface, size, format and maximum image count. Its availability
 * listener runs on the given executor, and images come from acquireNextImage or
 * acquireLatestImage.
 */
package app.core;

import android.view.Surface;

import app.imaging.CameraImage;

import java.util.concurrent.Executor;

public interface ImageSource {
    void setOnImageAvailableListener(ImageAvailableListener listener, Executor executor);

    CameraImage acquireNextImage();

    CameraImage acquireLatestImage();

    int getImageFormat();

    void close();

    void clearOnImageAvailableListener();

    int getMaxImages();

    int getHeight();

    Surface getSurface();

    int getWidth();
}
