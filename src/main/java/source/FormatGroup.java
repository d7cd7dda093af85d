/*
 * Labels an array of media formats with an id and records the array's length.
 */
package source;

import player.MediaFormat;

/**
 * A group of formats; app.source.TrackGroup extends it.
 */
public class FormatGroup {
    public final String id;
    public final int length;
    public final MediaFormat[] formats;

    public FormatGroup(String id, MediaFormat[] formats) {
        this.id = id;
        // A null formats array throws here, because length is read from it.
        this.length = formats.length;
        this.formats = formats;
    }
}
