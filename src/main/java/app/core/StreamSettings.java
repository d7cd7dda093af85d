/*
 * Holds a mutable stream resolution as an android.util.Size.
 */
package app.core;

import android.util.Size;

public class StreamSettings {
    public Size resolution;

    public StreamSettings(Size resolution) {
        this.resolution = resolution;
    }
}
