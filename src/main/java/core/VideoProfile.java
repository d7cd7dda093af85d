/*
 * Mutable bag of ten public recording settings. The create factory fills every field in one call
 * and returns a fresh object each time.
 */
package core;

/** Video recording profile. */
public class VideoProfile {
    public int codec;
    public String mimeType;
    public int bitrate;
    public int frameRate;
    public int width;
    public int height;
    public int profile;
    public int bitDepth;
    public int chromaSubsampling;
    public int hdrFormat;

    /**
     * Each argument is copied as given into its same-named field, with no range or null checks, so
     * callers own the validation.
     */
    public static VideoProfile create(int codec, String mimeType, int bitrate, int frameRate, int width, int height, int profile, int bitDepth, int chromaSubsampling, int hdrFormat) {
        VideoProfile p = new VideoProfile();
        p.codec = codec;
        p.mimeType = mimeType;
        p.bitrate = bitrate;
        p.frameRate = frameRate;
        p.width = width;
        p.height = height;
        p.profile = profile;
        p.bitDepth = bitDepth;
        p.chromaSubsampling = chromaSubsampling;
        p.hdrFormat = hdrFormat;
        return p;
    }
}
