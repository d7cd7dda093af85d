/*
 * An extractor that keeps its constructor arguments as final fields: flags, a timestamp adjuster,
 * a sideloaded track, the closed caption formats and an extra TrackOutput for emsg data. It
 * declares no methods of its own, so nothing here reads these values.
 */
package app.mp4;

import app.extractor.Extractor;
import app.extractor.TrackOutput;

import java.util.List;

public class FragmentedMp4Extractor implements Extractor {
    public final int flags;
    public final Object timestampAdjuster;
    public final Object sideloadedTrack;
    public final List closedCaptionFormats;
    public final TrackOutput additionalEmsgTrackOutput;

    public FragmentedMp4Extractor(int flags, Object timestampAdjuster, Object sideloadedTrack, List closedCaptionFormats, TrackOutput additionalEmsgTrackOutput) {
        this.flags = flags;
        this.timestampAdjuster = timestampAdjuster;
        this.sideloadedTrack = sideloadedTrack;
        this.closedCaptionFormats = closedCaptionFormats;
        this.additionalEmsgTrackOutput = additionalEmsgTrackOutput;
    }
}
