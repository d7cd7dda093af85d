package analytics;

import android.util.SparseArray;

/**
 * The playback event collector; app.media.PlaybackEventCollector extends it and is the one to
 * instantiate.
 */
public class EventCollector {
    public final SparseArray eventTimes = new SparseArray();
}
