/*
 * Holds an image's source, capture tags and timestamp, all final; getTimestamp exposes the
 * timestamp, and the other values are read as fields.
 */
package app.meta;

import app.core.CaptureTags;

public class ImageMetadata {
    public final Object source;
    public final CaptureTags tags;
    public final long timestamp;

    public ImageMetadata(Object source, CaptureTags tags, long timestamp) {
        this.source = source;
        this.tags = tags;
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
