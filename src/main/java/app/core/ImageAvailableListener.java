/*
 * Notified with the ImageSource when it has an image ready to acquire.
 */
package app.core;

public interface ImageAvailableListener {
    void onImageAvailable(ImageSource source);
}
