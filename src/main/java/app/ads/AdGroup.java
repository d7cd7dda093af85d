/*
 * Record of one ad group: its time, ad count, the arrays of states, URIs and durations, its
 * content resume offset and a server-side-inserted flag. The fields are final, but the arrays are
 * stored as passed, not copied.
 */
package app.ads;

import android.net.Uri;

import app.media.TypedDispatcher;
import app.player.Bundleable;

public class AdGroup implements Bundleable {
    public static final TypedDispatcher CREATOR = new TypedDispatcher(3);

    /** Bundle key of field n: n in base 36. */
    public static String keyForField(int field) {
        // Example: field 10 gives "a", field 35 gives "z" and field 36 gives "10".
        return Integer.toString(field, 36);
    }

    public final long timeUs;
    public final int count;
    public final int[] states;
    public final Uri[] uris;
    public final long[] durationsUs;
    public final long contentResumeOffsetUs;
    public final boolean isServerSideInserted;

    public AdGroup(long timeUs, int count, int[] states, Uri[] uris, long[] durationsUs, long contentResumeOffsetUs, boolean isServerSideInserted) {
        this.timeUs = timeUs;
        this.count = count;
        this.states = states;
        this.uris = uris;
        this.durationsUs = durationsUs;
        this.contentResumeOffsetUs = contentResumeOffsetUs;
        this.isServerSideInserted = isServerSideInserted;
    }
}
