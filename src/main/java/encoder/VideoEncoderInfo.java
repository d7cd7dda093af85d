package encoder;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.util.Range;

/** Capabilities of the encoder the platform picks for a config. */
public class VideoEncoderInfo {
    public final MediaCodecInfo.VideoCapabilities capabilities;

    public VideoEncoderInfo(MediaCodecInfo.VideoCapabilities capabilities) {
        this.capabilities = capabilities;
    }

    /** Looks the encoder up in MediaCodecList, leaving the bitrate out so a range that misses it still matches; none is InvalidConfigException. */
    public static VideoEncoderInfo from(EncoderConfig config) throws InvalidConfigException {
        MediaFormat format = MediaFormat.createVideoFormat(config.mimeType, config.resolution.getWidth(), config.resolution.getHeight());
        format.setInteger(MediaFormat.KEY_FRAME_RATE, config.frameRate);
        MediaCodecList codecList = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
        String name = codecList.findEncoderForFormat(format);
        if (name != null) {
            for (MediaCodecInfo info : codecList.getCodecInfos()) {
                if (info.isEncoder() && info.getName().equals(name)) {
                    return new VideoEncoderInfo(info.getCapabilitiesForType(config.mimeType).getVideoCapabilities());
                }
            }
        }
        throw new InvalidConfigException("No encoder found for " + format);
    }

    public Range<Integer> getBitrateRange() {
        return capabilities.getBitrateRange();
    }
}
