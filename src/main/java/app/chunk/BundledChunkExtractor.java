/*
 * Holds an Extractor with the type and Format of its primary track, all three fixed at
 * construction.
 */
package app.chunk;

import app.extractor.Extractor;
import app.player.Format;

public class BundledChunkExtractor {
    public final Extractor extractor;
    public final int primaryTrackType;
    public final Format primaryTrackFormat;

    public BundledChunkExtractor(Extractor extractor, int primaryTrackType, Format primaryTrackFormat) {
        this.extractor = extractor;
        this.primaryTrackType = primaryTrackType;
        this.primaryTrackFormat = primaryTrackFormat;
    }
}
