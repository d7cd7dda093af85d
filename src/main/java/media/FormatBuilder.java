/*
 * Mutable media format fields. accessibilityChannel defaults to -1; the other fields start at zero
 * or null.
 */
package media;

import java.util.List;

public final class FormatBuilder {
    public String id;
    public String sampleMimeType;
    public String language;
    public int selectionFlags;
    public int accessibilityChannel = -1;
    public List<byte[]> initializationData;
}
