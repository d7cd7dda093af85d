/*
 * Checked exception carrying only a message; VideoEncoderInfo.from throws it.
 */
package encoder;

public class InvalidConfigException extends Exception {
    public InvalidConfigException(String message) {
        super(message);
    }
}
