// Stand-in for AndroidX Fragment's SpecialEffectsController effect (obfuscated f_2): c is its transition info.
package androidx.fragment.app;

public class f_2 {
    public e_2 c;

    public f_2(e_2 c) {
        this.c = c;
    }
}
