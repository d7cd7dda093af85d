package app.video;

/** A fallback rule; NONE falls back to nothing. */
public class QualityFallbackRule extends QualityFallback {
    public static final QualityFallbackRule NONE = new QualityFallbackRule();

    @Override
    public String toString() {
        return "NONE";
    }
}
