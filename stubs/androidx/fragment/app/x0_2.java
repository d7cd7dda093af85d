// Stand-in for AndroidX Fragment's menu provider of a fragment manager: hands menu events to the manager.
package androidx.fragment.app;

import android.view.MenuItem;

public class x0_2 implements t1.q_2 {
    public final w0_2 a;

    public x0_2(w0_2 a) {
        this.a = a;
    }

    @Override
    public boolean a(MenuItem item) {
        return a.v(item);
    }
}
