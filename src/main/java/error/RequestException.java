package error;

/** The request could not be built or sent. */
public class RequestException extends ApiException {
    public RequestException(String message) {
        super(message);
    }
}
