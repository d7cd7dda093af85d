package exceptions;

/** More values arrived than were requested. */
public class BackpressureException extends RuntimeException {
    public BackpressureException(String message) {
        super(message);
    }
}
