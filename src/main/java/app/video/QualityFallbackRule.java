package app.video;

/** A fallback rule: towards a quality, higher or lower; NONE falls back to nothing. */
public class QualityFallbackRule extends QualityFallback {
    public static final QualityFallbackRule NONE = new QualityFallbackRule(null, 0);

    public final VideoQuality fallbackQuality;
    public final int direction;

    public QualityFallbackRule(VideoQuality fallbackQuality, int direction) {
        this.fallbackQuality = fallbackQuality;
        this.direction = direction;
    }

    @Override
    public String toString() {
        return fallbackQuality == null ? "NONE" : "FallbackStrategy.RuleStrategy{fallbackQuality=" + fallbackQuality + ", direction=" + direction + "}";
    }
}
