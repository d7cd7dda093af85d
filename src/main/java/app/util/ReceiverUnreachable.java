package app.util;

/**
 * Calls left where the code's own receiver could not be reached: each hands the value back. check
 * and fail stand before a {@code throw null}, which then raises the NullPointerException.
 */
public final class ReceiverUnreachable {
    public static Object check(Object value) {
        return value;
    }

    public static Object fail(Object value) {
        return value;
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
