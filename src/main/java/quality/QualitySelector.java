package quality;

/** Choice of recording quality. */
public class QualitySelector {
}
