/*
 * Mutable holder of audio settings: source, sample rate, channel count and format, all plain ints
 * set by the constructor.
 */
package audio;

public class AudioConfig {
    public int audioSource;
    public int sampleRate;
    public int channelCount;
    public int audioFormat;

    public AudioConfig(int audioSource, int sampleRate, int channelCount, int audioFormat) {
        this.audioSource = audioSource;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.audioFormat = audioFormat;
    }
}
