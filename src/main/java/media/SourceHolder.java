package media;

import java.util.ArrayList;
import java.util.List;

/** A child source in the playlist: its uid, its first window there and its periods' ids. */
public class SourceHolder {
    public Object uid;
    public int firstWindowIndex;
    public List mediaPeriodIds = new ArrayList();

    public SourceHolder(Object uid, int firstWindowIndex) {
        this.uid = uid;
        this.firstWindowIndex = firstWindowIndex;
    }
}
