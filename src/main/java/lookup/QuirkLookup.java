package lookup;

import quirk.DisplaySizeQuirk;
import y.k_2;

public final class QuirkLookup {
    public final Object quirk;

    /** Kind 5 looks up the small-display quirk. */
    public QuirkLookup(int kind) {
        quirk = kind == 5 ? k_2.a(DisplaySizeQuirk.class) : null;
    }
}
