package kc;

import app.checks.Checks;

/** The checks of app.checks.Checks under the names TypedWrapper and the camera classes call. */
public final class s_2 {

    public static void c(boolean expression, String message) {
        Checks.checkArgument(expression, message);
    }

    public static void g(String message, boolean expression) {
        Checks.checkState(message, expression);
    }
}
