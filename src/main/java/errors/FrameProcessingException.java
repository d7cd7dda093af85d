/*
 * Checked exception with no fields and only the default constructor.
 */
package errors;

public class FrameProcessingException extends Exception {
}
