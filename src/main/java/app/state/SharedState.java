/*
 * Declares a final class with no fields or methods at all.
 */
package app.state;

public final class SharedState {
}
