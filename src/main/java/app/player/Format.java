package app.player;

import app.format.FormatCreator;

/**
 * A media format (media.Format, player.MediaFormat and player.TrackFormat are the same thing).
 */
public class Format extends player.MediaFormat implements Bundleable {
    public static final FormatCreator CREATOR = new FormatCreator();

    public Format() {
    }

    /** Copies the builder's id, mime type, language, flags, channel and initialization data. */
    public Format(media.FormatBuilder builder) {
        this.id = builder.id;
        this.sampleMimeType = builder.sampleMimeType;
        this.language = builder.language;
        this.selectionFlags = builder.selectionFlags;
        this.accessibilityChannel = builder.accessibilityChannel;
        this.initializationData = builder.initializationData;
    }
}
