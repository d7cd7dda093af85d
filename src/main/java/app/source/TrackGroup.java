package app.source;

import app.media.TypedDispatcher;
import app.player.Bundleable;
import app.player.Format;

/**
 * A group of tracks of the same content (the same thing as source.FormatGroup).
 */
public class TrackGroup extends source.FormatGroup implements Bundleable {
    public static final TypedDispatcher CREATOR = new TypedDispatcher(0);

    public TrackGroup(String id, Format[] formats) {
        super(id, formats);
    }
}
