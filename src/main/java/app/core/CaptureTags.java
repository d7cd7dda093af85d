/*
 * Wraps an ArrayMap of tags. EMPTY is one shared instance built over an empty map.
 */
package app.core;

import android.util.ArrayMap;

public class CaptureTags {
    public static final CaptureTags EMPTY = new CaptureTags(new ArrayMap());

    public final ArrayMap tags;

    public CaptureTags(ArrayMap tags) {
        this.tags = tags;
    }
}
