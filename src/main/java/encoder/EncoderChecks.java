/*
 * verify throws NullPointerException when value is null, through getClass.
 */
package encoder;

public final class EncoderChecks {
    public static void verify(Object value) {
        value.getClass();
    }
}
