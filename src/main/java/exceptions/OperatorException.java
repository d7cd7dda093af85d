package exceptions;

/** An operator broke its contract. */
public class OperatorException extends RuntimeException {
    public OperatorException(String message) {
        super(message);
    }
}
