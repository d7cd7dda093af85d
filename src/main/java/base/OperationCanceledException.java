/*
 * Checked exception built from a message string alone, with no cause attached.
 */
package base;

public class OperationCanceledException extends Exception {
    public OperationCanceledException(String message) {
        super(message);
    }
}
