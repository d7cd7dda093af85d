/*
 * Checked exception built from a message together with a cause.
 */
package codec;

public final class CodecCapabilitiesException extends Exception {
    public CodecCapabilitiesException(String message, Throwable cause) {
        super(message, cause);
    }
}
