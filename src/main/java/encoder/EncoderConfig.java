package encoder;

import android.util.Size;

import core.Timebase;

/** Video encoder settings. */
public class EncoderConfig {
    public final String mimeType;
    public final int profile;
    public final Size resolution;
    public final int frameRate;
    public final int bitrate;
    public final Timebase timebase;

    public EncoderConfig(String mimeType, int profile, Size resolution, int frameRate, int bitrate, Timebase timebase) {
        this.mimeType = mimeType;
        this.profile = profile;
        this.resolution = resolution;
        this.frameRate = frameRate;
        this.bitrate = bitrate;
        this.timebase = timebase;
    }

    public static EncoderConfigBuilder builder() {
        return new EncoderConfigBuilder();
    }
}
