/*
 * Ad playback state: an ads id, its AdGroup array, the ad resume position, the content duration
 * and the count of removed ad groups, all set once in the constructor.
 */
package app.ads;

import app.player.Bundleable;

public class AdPlaybackState implements Bundleable {
    /** Bundle key of field n: n in base 36. */
    public static String keyForField(int field) {
        // Uses the same base-36 scheme as AdGroup, so 5 gives "5" and 11 gives "b".
        return Integer.toString(field, 36);
    }

    public final Object adsId;
    public final AdGroup[] adGroups;
    public final long adResumePositionUs;
    public final long contentDurationUs;
    public final int removedAdGroupCount;

    public AdPlaybackState(Object adsId, AdGroup[] adGroups, long adResumePositionUs, long contentDurationUs, int removedAdGroupCount) {
        this.adsId = adsId;
        this.adGroups = adGroups;
        this.adResumePositionUs = adResumePositionUs;
        this.contentDurationUs = contentDurationUs;
        this.removedAdGroupCount = removedAdGroupCount;
    }
}
