/*
 * Holds a VideoListener that is set at construction and can be replaced.
 */
package render;

public class VideoEventDispatcher {
    public VideoListener listener;

    public VideoEventDispatcher(VideoListener listener) {
        this.listener = listener;
    }
}
