package app.util;

import java.util.Arrays;
import java.util.List;

public final class MimeTypes {
    public static final List APPLICATION_TEXT = Arrays.asList("application/cea-608", "application/cea-708",
            "application/x-mp4-cea-608", "application/x-subrip", "application/ttml+xml", "application/x-quicktime-tx3g",
            "application/x-mp4-vtt", "application/x-rawcc", "application/vobsub", "application/pgs", "application/dvbsubs");

    /** True for text/* and the application types that carry text or captions; false for null. */
    public static boolean isText(String mimeType) {
        if (mimeType == null) {
            return false;
        }
        return mimeType.startsWith("text/") || APPLICATION_TEXT.contains(mimeType);
    }
}
