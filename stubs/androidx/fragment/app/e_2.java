// Stand-in for AndroidX Fragment's special-effects info (obfuscated e_2): a is the operation it belongs to.
package androidx.fragment.app;

public class e_2 {
    public d2_2 a;

    public e_2(d2_2 a) {
        this.a = a;
    }
}
