package app.video;

/** What a quality selector falls back to when no preferred quality is supported. */
public class QualityFallback {
}
