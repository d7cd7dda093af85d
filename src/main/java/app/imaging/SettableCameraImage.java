package app.imaging;

import android.util.Size;

import app.frame.FrameInfo;
import app.meta.ImageMetadata;

/** An image with its own size and frame info in place of the wrapped image's. */
public class SettableCameraImage implements CameraImage {
    public final CameraImage image;
    public final Size size;
    public final FrameInfo frameInfo;

    public SettableCameraImage(CameraImage image, Size size, FrameInfo frameInfo) {
        this.image = image;
        this.size = size;
        this.frameInfo = frameInfo;
    }

    @Override
    public int getWidth() {
        return size.getWidth();
    }

    @Override
    public int getHeight() {
        return size.getHeight();
    }

    @Override
    public ImageMetadata getImageInfo() {
        return frameInfo.metadata;
    }
}
