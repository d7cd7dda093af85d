/*
 * Named video quality values kept as shared constants, compared by identity since equals is not
 * overridden; ALL lists LOWEST and HIGHEST first, then SD through UHD.
 */
package app.video;

import java.util.Arrays;
import java.util.List;

public class VideoQuality {
    public static final VideoQuality SD = new VideoQuality("SD");
    public static final VideoQuality HD = new VideoQuality("HD");
    public static final VideoQuality FHD = new VideoQuality("FHD");
    public static final VideoQuality UHD = new VideoQuality("UHD");
    public static final VideoQuality LOWEST = new VideoQuality("LOWEST");
    public static final VideoQuality HIGHEST = new VideoQuality("HIGHEST");
    /**
     * Arrays.asList gives a fixed-size list: add or remove throws UnsupportedOperationException.
     */
    public static final List<VideoQuality> ALL = Arrays.asList(LOWEST, HIGHEST, SD, HD, FHD, UHD);

    public final String name;

    public VideoQuality(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
