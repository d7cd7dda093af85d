// Stand-in for AndroidX Fragment's SpecialEffectsController.Operation (obfuscated d2_2): c is its fragment; c(effect) completes an effect.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class d2_2 {
    public j0_2 c;
    public final List<f_2> effects = new ArrayList<>();
    public boolean completed;

    public d2_2(j0_2 c) {
        this.c = c;
    }

    /** completeEffect: the operation completes once its last running effect is done. */
    public void c(f_2 effect) {
        if (effects.remove(effect) && effects.isEmpty()) {
            completed = true;
        }
    }
}
