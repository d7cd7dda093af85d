/*
 * Final checked exception that carries only a message string.
 */
package errors;

public final class ReporterException extends Exception {
    public ReporterException(String message) {
        super(message);
    }
}
