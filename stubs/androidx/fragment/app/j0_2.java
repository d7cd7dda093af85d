// Stand-in for AndroidX Fragment's Fragment (obfuscated j0_2).
package androidx.fragment.app;

public class j0_2 {
    public Object enterTransitionCallback;

    public Object getEnterTransitionCallback() {
        return enterTransitionCallback;
    }
}
