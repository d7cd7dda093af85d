/*
 * Empty final class with no fields or methods.
 */
package trackselect;

public final class SelectionResult {
}
