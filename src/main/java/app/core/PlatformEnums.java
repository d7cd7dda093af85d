package app.core;

import android.util.Range;

import app.camera.EnumValues;
import app.camera.TaskDispatcher;
import control.SessionCallback;
import executors.DefaultExecutor;
import handlers.TypeHandler;
import app.reporting.ExceptionReporter;
import markers.Marker;
import pigeon.bindings.ExecutorConfig;
import pigeon.bindings.TargetConfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Static helpers: ordinal-to-name tables, string building and typed config lookups. Ordinals are
 * 1-based. Most tables throw NullPointerException on an unknown ordinal, while the camera tables
 * return the string "null".
 */
public abstract class PlatformEnums {

    /**
     * Only 1 and 2 are valid. Any other mode, including 0, throws NullPointerException.
     */
    public static String themeName(int mode) {
        switch (mode) {
            case 1: return "light";
            case 2: return "dark";
            default: throw new NullPointerException();
        }
    }

    // Maps a 1-based ordinal to its bit flag, 1 << (ordinal - 1)
    public static int flagValue(int index) {
        // For example, ordinal 5 gives 16. Ordinals outside 1..28 throw, so the largest flag is 1
        // << 27 = 134217728.
        switch (index) {
            case 1: return 1;
            case 2: return 2;
            case 3: return 4;
            case 4: return 8;
            case 5: return 16;
            case 6: return 32;
            case 7: return 64;
            case 8: return 128;
            case 9: return 256;
            case 10: return 512;
            case 11: return 1024;
            case 12: return 2048;
            case 13: return 4096;
            case 14: return 8192;
            case 15: return 16384;
            case 16: return 32768;
            case 17: return 65536;
            case 18: return 131072;
            case 19: return 262144;
            case 20: return 524288;
            case 21: return 1048576;
            case 22: return 2097152;
            case 23: return 4194304;
            case 24: return 8388608;
            case 25: return 16777216;
            case 26: return 33554432;
            case 27: return 67108864;
            case 28: return 134217728;
            default: throw new NullPointerException();
        }
    }

    /**
     * The capacity only presizes the builder and never limits the result's length.
     */
    public static String concatWithInt(int capacity, String prefix, int value) {
        return new StringBuilder(capacity).append(prefix).append(value).toString();
    }

    public static String concatWithLong(String prefix, long value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String concat2(String part1, String part2) {
        return new StringBuilder(part1).append(part2).toString();
    }

    public static String concat3(String part1, String part2, String part3) {
        return (part1 + part2) + part3;
    }

    /**
     * The builder's current text is appended through its toString, and the builder itself is left
     * unchanged.
     */
    public static String concatWithBuilder(String prefix, StringBuilder builder) {
        return new StringBuilder(prefix).append((Object) builder).toString();
    }

    public static StringBuilder appendAll(String part1, String part2, String part3) {
        return new StringBuilder(part1).append(part2).append(part3);
    }

    /**
     * Returns a new mutable map holding exactly one entry.
     */
    public static HashMap mapOf(Class keyType, TypeHandler handler) {
        HashMap map = new HashMap();
        map.put(keyType, handler);
        return map;
    }

    /**
     * Copying before wrapping means later changes to the argument do not show through the returned
     * view.
     */
    public static Map unmodifiableCopy(HashMap map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }

    public static void doNothing() {
    }

    /** Throws a parameter-is-null exception naming the calling method when {@code value} is 0. */
    public static void checkParameterNotNull(int value, String paramName) {
        if (value == 0) {
            StackTraceElement[] stack = Thread.currentThread().getStackTrace();
            String ownClass = ExceptionReporter.class.getName();
            // The first frame after this class's frames and any ExceptionReporter frames that
            // called it is reported as the caller.
            String thisClass = PlatformEnums.class.getName();
            int i = 0;
            while (!stack[i].getClassName().equals(thisClass)) i++;
            while (stack[i].getClassName().equals(thisClass) || stack[i].getClassName().equals(ownClass)) i++;
            StackTraceElement caller = stack[i];
            NullPointerException exception = new NullPointerException(
                    "Parameter specified as non-null is null: method "
                            + caller.getClassName() + "."
                            + caller.getMethodName()
                            + ", parameter " + paramName);
            ExceptionReporter.trimStackTrace(ExceptionReporter.class.getName(), exception);
            throw exception;
        }
    }

    public static void checkNullString(String value) {
        if (value != null) throw new ClassCastException();
    }

    public static void checkNullObject(Marker value) {
        if (value != null) throw new ClassCastException();
    }

    /**
     * Unknown values give the string "null" instead of throwing, and the same holds for the two
     * tables below.
     */
    public static String videoQualityName(int quality) {
        switch (quality) {
            case 1: return "VGA";
            case 2: return "s720p";
            case 3: return "PREVIEW";
            case 4: return "s1440p";
            case 5: return "RECORD";
            case 6: return "MAXIMUM";
            case 7: return "ULTRA_MAXIMUM";
            case 8: return "NOT_SUPPORT";
            default: return "null";
        }
    }

    public static String imageFormatName(int format) {
        switch (format) {
            case 1: return "PRIV";
            case 2: return "YUV";
            case 3: return "JPEG";
            case 4: return "RAW";
            default: return "null";
        }
    }

    public static String resultCodeName(int code) {
        switch (code) {
            case 1: return "OK";
            case 2: return "TRANSIENT_ERROR";
            case 3: return "FATAL_ERROR";
            case 4: return "INVALID_PAYLOAD";
            default: return "null";
        }
    }

    public static int[] values() {
        return EnumValues.of(9);
    }

    public static int[] valuesAlt() {
        return EnumValues.of(11);
    }

    public static void applyConfig(ConfigSource wrapper, TaskDispatcher callback) {
        wrapper.getConfig().dispatchTo(callback);
    }

    public static Executor getExecutor(ExecutorConfig wrapper, DefaultExecutor defaultValue) {
        return (Executor) wrapper.retrieveOrDefault(ExecutorConfig.EXECUTOR, defaultValue);
    }

    public static SessionCallback getSessionCallback(UseCaseConfig wrapper) { return (SessionCallback) wrapper.retrieveOrDefault(UseCaseConfig.SESSION_CALLBACK, null); }

    public static DeviceCallback getDeviceCallback(UseCaseConfig wrapper) { return (DeviceCallback) wrapper.retrieveOrDefault(UseCaseConfig.DEVICE_CALLBACK, null); }

    /**
     * Unlike the neighbouring getters, this one uses retrieve and supplies no fallback value.
     */
    public static CameraSelector getCameraSelector(UseCaseConfig wrapper) { return (CameraSelector) wrapper.retrieve(UseCaseConfig.CAMERA_SELECTOR); }

    public static SurfaceProvider getSurfaceProvider(UseCaseConfig wrapper) { return (SurfaceProvider) wrapper.retrieveOrDefault(UseCaseConfig.SURFACE_PROVIDER, null); }

    public static ExposureCallback getExposureCallback(UseCaseConfig wrapper) { return (ExposureCallback) wrapper.retrieveOrDefault(UseCaseConfig.EXPOSURE_CALLBACK, null); }

    public static ErrorCallback getErrorCallback(UseCaseConfig wrapper) { return (ErrorCallback) wrapper.retrieveOrDefault(UseCaseConfig.ERROR_CALLBACK, null); }

    /**
     * The cast unboxes an Integer, so a null result throws NullPointerException. getRotation falls
     * back to 0 instead.
     */
    public static int requireRotation(UseCaseConfig wrapper) { return (int) wrapper.retrieve(UseCaseConfig.ROTATION); }

    public static int getRotation(UseCaseConfig wrapper) { return (int) wrapper.retrieveOrDefault(UseCaseConfig.ROTATION, 0); }

    public static Range getFpsRange(UseCaseConfig wrapper) { return (Range) wrapper.retrieveOrDefault(UseCaseConfig.FPS_RANGE, null); }

    public static String requireTargetName(UseCaseConfig wrapper) {
        return (String) wrapper.retrieve(TargetConfig.TARGET_NAME);
    }

    public static String getTargetName(TargetConfig wrapper, String defaultValue) {
        return (String) wrapper.retrieveOrDefault(TargetConfig.TARGET_NAME, defaultValue);
    }

    /**
     * The default is autoboxed, and the cast unboxes the result. A stored null would throw
     * NullPointerException.
     */
    public static boolean isStabilizationEnabled(UseCaseConfig wrapper) { return (boolean) wrapper.retrieveOrDefault(UseCaseConfig.STABILIZATION_ENABLED, false); }

    public static boolean isZslEnabled(UseCaseConfig wrapper) { return (boolean) wrapper.retrieveOrDefault(UseCaseConfig.ZSL_ENABLED, false); }

    public static Object getOption(ConfigSource wrapper, ConfigOption key) {
        return wrapper.getConfig().retrieve(key);
    }

    public static Object getOptionOrDefault(ConfigSource wrapper, ConfigOption key, Object def) {
        return wrapper.getConfig().retrieveOrDefault(key, def);
    }

    /**
     * A zero value in the list throws NullPointerException before the name is checked. Only
     * "text/plain" returns a value.
     */
    public static int clipboardFormatOf(String name) {
        try {
            for (int value : EnumValues.of(1)) {
                if (value == 0) throw new NullPointerException();
                if ("text/plain".equals(name)) return value;
            }
            // This checked exception escapes through sneakyThrow, so the method can stay without a
            // throws clause.
            throw new NoSuchFieldException("No such ClipboardContentFormat: ".concat(name));
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw statement never completes normally.
            throw sneakyThrow(thrown);
        }
    }

    public static int hapticFeedbackOf(String name) throws NoSuchFieldException {
        // A null name matches ordinal 1, whose table name is null. Any other name must equal a
        // table string exactly.
        for (int value : EnumValues.of(5)) {
            String otherName = hapticFeedbackName(value);
            if ((otherName == null && name == null) || (otherName != null && otherName.equals(name))) return value;
        }
        throw new NoSuchFieldException(concat2("No such HapticFeedbackType: ", name));
    }

    public static int soundTypeOf(String name) throws NoSuchFieldException {
        for (int value : EnumValues.of(2)) {
            // soundTypeName never returns null, so a null name simply finds no match and ends in
            // NoSuchFieldException.
            if (soundTypeName(value).equals(name)) return value;
        }
        throw new NoSuchFieldException(concat2("No such SoundType: ", name));
    }

    public static String deviceOrientationName(int type) {
        switch (type) {
            case 1: return "DeviceOrientation.portraitUp";
            case 2: return "DeviceOrientation.portraitDown";
            case 3: return "DeviceOrientation.landscapeLeft";
            case 4: return "DeviceOrientation.landscapeRight";
            default: throw new NullPointerException();
        }
    }

    public static String hapticFeedbackName(int type) {
        switch (type) {
            // Ordinal 1 has no name, and hapticFeedbackOf matches it only on a null name.
            case 1: return null;
            case 2: return "HapticFeedbackType.lightImpact";
            case 3: return "HapticFeedbackType.mediumImpact";
            case 4: return "HapticFeedbackType.heavyImpact";
            case 5: return "HapticFeedbackType.selectionClick";
            default: throw new NullPointerException();
        }
    }

    /**
     * These strings must stay in step with soundTypeOf, which compares names against them.
     */
    public static String soundTypeName(int type) {
        switch (type) {
            case 1: return "SystemSoundType.click";
            case 2: return "SystemSoundType.alert";
            default: throw new NullPointerException();
        }
    }

    public static String systemUiModeName(int mode) {
        switch (mode) {
            case 1: return "SystemUiMode.leanBack";
            case 2: return "SystemUiMode.immersive";
            case 3: return "SystemUiMode.immersiveSticky";
            case 4: return "SystemUiMode.edgeToEdge";
            default: throw new NullPointerException();
        }
    }

    public static String textCapitalizationName(int mode) {
        switch (mode) {
            case 1: return "TextCapitalization.characters";
            case 2: return "TextCapitalization.words";
            case 3: return "TextCapitalization.sentences";
            case 4: return "TextCapitalization.none";
            default: throw new NullPointerException();
        }
    }

    /**
     * Ordinals run from 1 to 11, and anything else throws NullPointerException.
     */
    public static String textInputTypeName(int type) {
        switch (type) {
            case 1: return "TextInputType.text";
            case 2: return "TextInputType.datetime";
            case 3: return "TextInputType.name";
            case 4: return "TextInputType.address";
            case 5: return "TextInputType.number";
            case 6: return "TextInputType.phone";
            case 7: return "TextInputType.multiline";
            case 8: return "TextInputType.emailAddress";
            case 9: return "TextInputType.url";
            case 10: return "TextInputType.visiblePassword";
            case 11: return "TextInputType.none";
            default: throw new NullPointerException();
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at call sites, and the erased cast never fails, so
        // checked throwables pass through undeclared.
        throw (T) thrown;
    }
}
