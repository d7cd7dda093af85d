package player;

/**
 * The fields of a media format; app.player.Format extends it and is the one to instantiate.
 */
public class MediaFormat {
    public String id;
    public String containerMimeType;
    public String sampleMimeType;
    public int width = -1;
    public int height = -1;
    public String language;
    public int selectionFlags;
    public int accessibilityChannel = -1;
    public java.util.List<byte[]> initializationData = java.util.Collections.emptyList();

    /** width times height, or -1 when either is unknown. */
    public int getPixelCount() {
        return width == -1 || height == -1 ? -1 : width * height;
    }
}
