package decoder;

/** The same evaluation under another name. */
public class ReuseEvaluation extends app.decoder.DecoderReuseEvaluation {
}
