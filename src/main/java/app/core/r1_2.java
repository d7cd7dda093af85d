/*
 * Declares the option keys of a use case config and static getters that read them from a k2_2.
 * Every getter except l goes through I, so an unset option yields a default. The default is null
 * for the config objects, the unpackers and the frame rate range, false for the two disabled
 * flags, 0 for the stabilization modes, and the caller's fallback for m. The method a passes the
 * j() bundle on to a dispatcher.
 */
package app.core;

import android.util.Range;

import app.camera.TaskDispatcher;
import c0.t_2;
import e0.c_2;

/** Use case config getters: each reads one option, with a default where the getter has one. */
public final class r1_2 {
    public static final c_2 DEFAULT_SESSION_CONFIG = new c_2(a2_2.class, null, "camerax.core.useCase.defaultSessionConfig");
    public static final c_2 DEFAULT_CAPTURE_CONFIG = new c_2(g0_2.class, null, "camerax.core.useCase.defaultCaptureConfig");
    public static final c_2 CAPTURE_CONFIG_UNPACKER = new c_2(t_2.class, null, "camerax.core.useCase.captureConfigUnpacker");
    public static final c_2 ZSL_DISABLED = new c_2(Boolean.class, null, "camerax.core.useCase.zslDisabled");
    public static final c_2 HIGH_RESOLUTION_DISABLED = new c_2(Boolean.class, null, "camerax.core.useCase.highResolutionDisabled");
    public static final c_2 TARGET_NAME = new c_2(String.class, null, "camerax.core.target.name");
    public static final c_2 PREVIEW_STABILIZATION_MODE = new c_2(Integer.class, null, "camerax.core.useCase.previewStabilizationMode");
    public static final c_2 VIDEO_STABILIZATION_MODE = new c_2(Integer.class, null, "camerax.core.useCase.videoStabilizationMode");
    public static final c_2 TARGET_FRAME_RATE = new c_2(Range.class, null, "camerax.core.useCase.targetFrameRate");

    public static a2_2 h(k2_2 config) {
        return (a2_2) config.I(DEFAULT_SESSION_CONFIG, null);
    }

    public static c2_2 g(k2_2 config) {
        // Reads the unpacker key declared on k2_2, not a key of this class.
        return (c2_2) config.I(k2_2.a0, null);
    }

    public static t_2 c(k2_2 config) {
        return (t_2) config.I(CAPTURE_CONFIG_UNPACKER, null);
    }

    public static boolean n(k2_2 config) {
        // The Boolean cast throws ClassCastException if a value of another type was stored under
        // this key; an unset key returns false.
        return (Boolean) config.I(ZSL_DISABLED, false);
    }

    public static g0_2 f(k2_2 config) {
        return (g0_2) config.I(DEFAULT_CAPTURE_CONFIG, null);
    }

    public static String m(k2_2 config, String fallback) {
        return (String) config.I(TARGET_NAME, fallback);
    }

    public static int j(k2_2 config) {
        return (Integer) config.I(PREVIEW_STABILIZATION_MODE, 0);
    }

    /** No default: an unset name fails. */
    public static String l(k2_2 config) {
        return (String) config.W(TARGET_NAME);
    }

    public static int i(k2_2 config) {
        return (Integer) config.I(VIDEO_STABILIZATION_MODE, 0);
    }

    public static Range k(k2_2 config) {
        // Returns null when no target frame rate is set, so callers must check the result before
        // using the Range.
        return (Range) config.I(TARGET_FRAME_RATE, null);
    }

    public static boolean o(k2_2 config) {
        return (Boolean) config.I(HIGH_RESOLUTION_DISABLED, false);
    }

    /**
     * Casts the bundle returned by j() to Config and calls its dispatchTo with lifecycleOwner; a
     * bundle of another type throws ClassCastException.
     */
    public static void a(k2_2 config, TaskDispatcher lifecycleOwner) {
        ((Config) config.j()).dispatchTo(lifecycleOwner);
    }
}
