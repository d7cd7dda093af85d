/*
 * Plain JUnit tests for the static helpers in PlatformEnums: ordinal tables, name-to-ordinal
 * parsing, string builders, null and cast checks, and option reads from a UseCaseConfig. Lookups
 * are tried at valid and invalid inputs to show which throw, which return null and which return
 * the text null.
 */
package app.core;

import static org.junit.Assert.*;

import app.reporting.ExceptionReporter;
import executors.DefaultExecutor;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import pigeon.bindings.TargetConfig;

public class PlatformEnumsTest {

    @Test
    public void ordinalTablesAreStrictOrLenient() {
        // flagValue and themeName throw NullPointerException outside their tables,
        // hapticFeedbackName(1) returns null, and videoQualityName(9) returns the four-character
        // string null rather than a null reference.
        assertEquals(16, PlatformEnums.flagValue(5));
        assertEquals(134217728, PlatformEnums.flagValue(28));
        assertEquals("dark", PlatformEnums.themeName(2));
        assertNull(PlatformEnums.hapticFeedbackName(1));
        assertEquals("TextInputType.none", PlatformEnums.textInputTypeName(11));
        assertEquals("null", PlatformEnums.videoQualityName(9));
        assertEquals("RAW", PlatformEnums.imageFormatName(4));
        assertThrows(NullPointerException.class, () -> PlatformEnums.themeName(0));
        assertThrows(NullPointerException.class, () -> PlatformEnums.flagValue(29));
    }

    @Test
    public void namesMapBackToOrdinals() throws Exception {
        assertEquals(1, PlatformEnums.clipboardFormatOf("text/plain"));
        // A null name maps to 1 for haptic feedback but throws NoSuchFieldException for sound
        // type, as an unknown clipboard format does.
        assertEquals(1, PlatformEnums.hapticFeedbackOf(null));
        assertEquals(4, PlatformEnums.hapticFeedbackOf("HapticFeedbackType.heavyImpact"));
        assertEquals(2, PlatformEnums.soundTypeOf("SystemSoundType.alert"));
        assertEquals(9, PlatformEnums.values().length);
        assertEquals(11, PlatformEnums.valuesAlt()[10]);
        assertThrows(NoSuchFieldException.class, () -> PlatformEnums.clipboardFormatOf("x"));
        assertThrows(NoSuchFieldException.class, () -> PlatformEnums.soundTypeOf(null));
    }

    @Test
    public void buildersConcatenate() {
        assertEquals("a7", PlatformEnums.concatWithInt(2, "a", 7));
        // concat3 prints a null middle part as null, while concat2 rejects a null first part with
        // NullPointerException.
        assertEquals("anullb", PlatformEnums.concat3("a", null, "b"));
        assertEquals("x-1", PlatformEnums.concatWithLong("x-", 1L));
        StringBuilder builder = new StringBuilder("b");
        assertEquals("ab", PlatformEnums.concatWithBuilder("a", builder));
        assertEquals("abc", PlatformEnums.appendAll("a", "b", "c").toString());
        assertThrows(NullPointerException.class, () -> PlatformEnums.concat2(null, "b"));
        HashMap source = PlatformEnums.mapOf(String.class, null);
        Map copy = PlatformEnums.unmodifiableCopy(source);
        source.clear();
        // The copy keeps its one entry after the source is cleared, so unmodifiableCopy copies the
        // entries rather than wrapping the source.
        assertEquals(1, copy.size());
        assertThrows(UnsupportedOperationException.class, () -> copy.put("k", "v"));
    }

    @Test
    public void assertionsNameTheCaller() {
        // The message names the calling method bar and its class, even though bar passes only the
        // parameter name.
        assertEquals("Parameter specified as non-null is null: method app.core.PlatformEnumsTest.bar, parameter p",
                assertThrows(NullPointerException.class, () -> bar(null)).getMessage());
        PlatformEnums.checkParameterNotNull(1, "p");
        // checkNullString accepts null but throws ClassCastException for a string, just as
        // checkNullObject does for a Marker.
        PlatformEnums.checkNullString(null);
        assertThrows(ClassCastException.class, () -> PlatformEnums.checkNullString("x"));
        assertThrows(ClassCastException.class, () -> PlatformEnums.checkNullObject(new markers.Marker() { }));
    }

    @Test
    public void configLookupsUseStoredValueOrDefault() {
        // A rotation of 90 is returned by every reader. On an empty config, getRotation falls back
        // to 0, the flags to false, the fps range to null and the name and executor lookups to the
        // default passed, while requireRotation throws.
        UseCaseConfig rotated = config(UseCaseConfig.ROTATION, 90);
        assertEquals(90, PlatformEnums.getRotation(rotated));
        assertEquals(90, PlatformEnums.requireRotation(rotated));
        assertEquals(90, PlatformEnums.getOption(rotated, UseCaseConfig.ROTATION));

        UseCaseConfig empty = config(null, null);
        assertEquals(0, PlatformEnums.getRotation(empty));
        assertFalse(PlatformEnums.isZslEnabled(empty));
        assertFalse(PlatformEnums.isStabilizationEnabled(empty));
        assertNull(PlatformEnums.getFpsRange(empty));
        assertEquals("d", PlatformEnums.getTargetName((TargetConfig) empty, "d"));
        assertEquals("d", PlatformEnums.getOptionOrDefault(empty, UseCaseConfig.ROTATION, "d"));
        DefaultExecutor executor = new DefaultExecutor();
        assertSame(executor, PlatformEnums.getExecutor(empty, executor));
        assertThrows(IllegalArgumentException.class, () -> PlatformEnums.requireRotation(empty));
        assertEquals("cam", PlatformEnums.requireTargetName(config(TargetConfig.TARGET_NAME, "cam")));
    }

    private static void bar(Object p) {
        ExceptionReporter.checkNotNullParameter(p, "p");
    }

    /**
     * Builds a UseCaseConfig from a fresh h1_2 bundle's options, storing the option only when one
     * is given, so config(null, null) yields an empty config.
     */
    private static UseCaseConfig config(e0.c_2 option, Object value) {
        h1_2 bundle = h1_2.b();
        if (option != null) {
            bundle.m(option, value);
        }
        return new UseCaseConfig(bundle.options);
    }
}
