package app.imaging;

import app.core.ImageAvailableListener;
import app.core.ImageSource;

/** Kind 1: tells the listener that the wrapping source (not the wrapped one) has an image. */
public class ImageAvailableRelay implements ImageAvailableListener {
    public final ImageSource source;
    public final ImageAvailableListener listener;
    public final int kind;

    public ImageAvailableRelay(ImageSource source, ImageAvailableListener listener, int kind) {
        this.source = source;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onImageAvailable(ImageSource wrapped) {
        listener.onImageAvailable(source);
    }
}
