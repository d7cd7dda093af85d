package app.decoder;

/**
 * Whether a decoder can be reused for a new format; decoder.ReuseEvaluation extends it.
 */
public class DecoderReuseEvaluation {
}
