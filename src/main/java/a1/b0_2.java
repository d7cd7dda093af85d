/*
 * Reads the input dynamic-range option: b casts config.I's result, with a0_2.SDR as the second
 * argument, and c forwards to config.N.
 */
package a1;

import app.core.k2_2;
import c0.a0_2;
import e0.c_2;

/** Dynamic range getters of an image input config. */
public final class b0_2 {
    public static final c_2 DYNAMIC_RANGE = new c_2(a0_2.class, null, "camerax.core.imageInput.inputDynamicRange");

    public static a0_2 b(k2_2 config) {
        return (a0_2) config.I(DYNAMIC_RANGE, a0_2.SDR);
    }

    public static boolean c(k2_2 config) {
        return config.N(DYNAMIC_RANGE);
    }
}
