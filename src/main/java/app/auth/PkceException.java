/*
 * Unchecked PKCE failure, built from either a message or a cause.
 */
package app.auth;

public class PkceException extends RuntimeException {
    public PkceException(String message) {
        super(message);
    }

    public PkceException(Throwable cause) {
        super(cause);
    }
}
