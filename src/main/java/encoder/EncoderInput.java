/*
 * Wraps one EncoderImpl, kept in the public encoder field.
 */
package encoder;

public class EncoderInput {
    public EncoderImpl encoder;

    public EncoderInput(EncoderImpl encoder) {
        this.encoder = encoder;
    }
}
