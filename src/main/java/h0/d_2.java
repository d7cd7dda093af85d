package h0;

import android.util.CloseGuard;

/** Close guard on API 30 and higher: the platform CloseGuard, opened when made. */
public class d_2 implements e_2 {
    public final CloseGuard a = new CloseGuard();
    public boolean b;

    public d_2() {
        a.open("close");
    }

    @Override
    public void close() {
        a.close();
        b = true;
    }
}
