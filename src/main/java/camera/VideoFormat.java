/*
 * Immutable width and height pair, stored without any range check.
 */
package camera;

public final class VideoFormat {
    public final int width;
    public final int height;

    public VideoFormat(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
