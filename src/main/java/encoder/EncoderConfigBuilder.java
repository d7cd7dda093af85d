/*
 * Mutable fields for an EncoderConfig; build() copies four of them, leaving profile and timebase
 * out.
 */
package encoder;

import android.util.Size;

import core.Timebase;

public class EncoderConfigBuilder {
    public String mimeType;
    public int profile;
    public Size resolution;
    public int frameRate;
    public int bitrate;
    public Timebase timebase;

    public EncoderConfig build() {
        return new EncoderConfig(mimeType, resolution, frameRate, bitrate);
    }
}
