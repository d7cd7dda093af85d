package app.util;

/**
 * Calls left where the code's own receiver could not be reached. check and fail stand before a
 * {@code throw null} and report the value instead; the others hand the value back unchanged.
 */
public final class ReceiverUnreachable {
    public static void check(Object value) {
        throw new IllegalStateException("Unreachable receiver for " + value);
    }

    public static void fail(Object value) {
        throw new IllegalStateException("Unreachable receiver for " + value);
    }

    public static Object checkValue(Object value) {
        return value;
    }

    public static Object ensure(Object value) {
        return value;
    }

    public static Object use(Object value) {
        return value;
    }

    /** Appends the value and the closing character, and returns the whole text. */
    public static String appendAndClose(StringBuilder builder, int value, char close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }
}
