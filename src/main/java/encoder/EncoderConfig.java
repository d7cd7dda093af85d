/*
 * Immutable video encoder settings: MIME type, resolution, frame rate and bitrate, all set once in
 * the constructor. builder() returns a new EncoderConfigBuilder on every call.
 */
package encoder;

import android.util.Size;

/** Video encoder settings. */
public class EncoderConfig {
    public final String mimeType;
    public final Size resolution;
    public final int frameRate;
    public final int bitrate;

    public EncoderConfig(String mimeType, Size resolution, int frameRate, int bitrate) {
        this.mimeType = mimeType;
        this.resolution = resolution;
        this.frameRate = frameRate;
        this.bitrate = bitrate;
    }

    public static EncoderConfigBuilder builder() {
        return new EncoderConfigBuilder();
    }
}
