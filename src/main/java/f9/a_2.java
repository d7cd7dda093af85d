package f9;

import app.reporting.ExceptionReporter;

/** The null checks of app.reporting.ExceptionReporter under the names TypedWrapper calls. */
public final class a_2 {

    public static void l(Object value, String name) {
        ExceptionReporter.checkNotNullParameter(value, name);
    }

    public static void k(Object value, String name) {
        ExceptionReporter.checkNotNullExpressionValue(value, name);
    }

    /** The array as a fixed-size list backed by it. */
    public static java.util.List F(String[] array) {
        return java.util.Arrays.asList(array);
    }
}
