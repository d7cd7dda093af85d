/*
 * Holds one shared VideoDefaults instance, created once at class load.
 */
package video;

public final class VideoCaptureUseCase {
    public static final VideoDefaults DEFAULTS = new VideoDefaults();
}
