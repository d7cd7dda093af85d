package c0;

import android.view.Surface;

/** The outcome of a surface request: code 0 used successfully, 1 request cancelled, with its surface. */
public final class j_2 {
    public final int a;
    public final Surface b;

    public j_2(int a, Surface b) {
        this.a = a;
        this.b = b;
    }
}
