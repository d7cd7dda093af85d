package encoder;

import android.media.MediaCodec;
import android.media.MediaFormat;

/**
 * Encoder over a MediaCodec. States: 1 configured, 2 started, 3 paused, 4 stopping, 5 pending
 * start, 6 pending start paused, 7 pending release, 8 released.
 */
public class EncoderImpl {
    public int state = 1;
    public String tag = "Encoder";
    public Object input;
    public boolean flushDisabled;
    public MediaCodec mediaCodec;
    public MediaFormat format;
    public boolean flushed;
    public boolean configured;

    public EncoderImpl(MediaCodec mediaCodec, MediaFormat format, Object input) {
        this.mediaCodec = mediaCodec;
        this.format = format;
        this.input = input;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void finishRelease() {
        mediaCodec.release();
        setState(8);
    }

    /** Puts the codec back to uninitialized; restartCodec() configures it again. */
    public void resetCodec() {
        mediaCodec.reset();
        configured = false;
    }

    public void restartCodec() {
        if (!configured) {
            mediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            configured = true;
        }
        mediaCodec.start();
        flushed = false;
        setState(2);
    }

    public void pauseCodec() {
        setState(3);
    }
}
