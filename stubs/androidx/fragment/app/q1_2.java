// Stand-in for AndroidX Fragment's FragmentTransition (obfuscated q1_2): a is the platform transition impl.
package androidx.fragment.app;

public final class q1_2 {
    public static final v1_2 a = new x1_2();
}
