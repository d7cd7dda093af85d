package sdk;

/** The login service answered with an error. */
public class ServiceErrorException extends RuntimeException {
    public final RequestError error;

    public ServiceErrorException(RequestError error) {
        super(error.getErrorMessage());
        this.error = error;
    }
}
