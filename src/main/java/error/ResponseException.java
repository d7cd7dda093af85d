package error;

/** The response could not be used. */
public class ResponseException extends ApiException {
    public ResponseException(String message) {
        super(message);
    }
}
