/*
 * Adapts an ImageReader to ImageSource. Each acquired platform Image is wrapped in a ReaderImage,
 * and the other methods delegate to the reader. Availability callbacks arrive on the main looper
 * and are then reposted to the caller's executor, passing this source rather than the reader.
 */
package app.imaging;

import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import app.core.ImageAvailableListener;
import app.core.ImageSource;

import java.util.concurrent.Executor;

/** ImageSource over a platform ImageReader; listeners are told on their executor. */
public class ReaderImageSource implements ImageSource {
    public final ImageReader reader;

    public ReaderImageSource(ImageReader reader) {
        this.reader = reader;
    }

    @Override
    public void setOnImageAvailableListener(ImageAvailableListener listener, Executor executor) {
        // The reader callback runs on the main thread and forwards to executor, so executor must
        // not be null. Setting a listener again replaces the previous one.
        reader.setOnImageAvailableListener(r -> executor.execute(() -> listener.onImageAvailable(this)), new Handler(Looper.getMainLooper()));
    }

    @Override
    public CameraImage acquireNextImage() {
        return wrap(reader.acquireNextImage());
    }

    @Override
    public CameraImage acquireLatestImage() {
        return wrap(reader.acquireLatestImage());
    }

    private static CameraImage wrap(Image image) {
        // Both acquire calls return null when no image is ready, and that null is passed on
        // instead of being wrapped.
        return image == null ? null : new ReaderImage(image);
    }

    @Override
    public int getImageFormat() {
        return reader.getImageFormat();
    }

    @Override
    public void close() {
        reader.close();
    }

    @Override
    public void clearOnImageAvailableListener() {
        // A null listener and a null handler detach the callback from the reader.
        reader.setOnImageAvailableListener(null, null);
    }

    @Override
    public int getMaxImages() {
        return reader.getMaxImages();
    }

    @Override
    public int getHeight() {
        return reader.getHeight();
    }

    @Override
    public Surface getSurface() {
        return reader.getSurface();
    }

    @Override
    public int getWidth() {
        return reader.getWidth();
    }
}
