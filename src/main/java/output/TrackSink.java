package output;

import android.util.SparseArray;

/** Hands out one TrackOutput per track id, made on first request. */
public final class TrackSink {
    public final SparseArray<TrackOutput> tracks = new SparseArray<>();

    public TrackOutput track(int id, int type) {
        TrackOutput output = tracks.get(id);
        if (output == null) {
            output = new TrackOutput(id, type);
            tracks.put(id, output);
        }
        return output;
    }
}
