package error;

/** A failed API call. */
public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
