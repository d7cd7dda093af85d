// Stand-in for AndroidX Fragment's FragmentTransitionImpl base (obfuscated v1_2).
package androidx.fragment.app;

public class v1_2 {
}
