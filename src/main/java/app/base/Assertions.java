/*
 * Throws IllegalArgumentException, with no message, whenever the expression is false.
 */
package app.base;

public final class Assertions {
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
