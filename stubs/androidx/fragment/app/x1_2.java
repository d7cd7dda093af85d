// Stand-in for AndroidX Fragment's platform FragmentTransitionImpl (obfuscated x1_2): g reads a view's bounds on screen.
package androidx.fragment.app;

import android.graphics.Rect;
import android.view.View;

public class x1_2 extends v1_2 {
    /** getBoundsOnScreen */
    public static void g(View view, Rect rect) {
        if (view.isAttachedToWindow()) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            rect.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        }
    }
}
