/*
 * Unchecked exception that carries a service error code and arbitrary details alongside its
 * message.
 */
package api;

public class ServiceException extends RuntimeException {
    public final String code;
    public final Object details;

    public ServiceException(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
