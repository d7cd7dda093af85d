package app.extractor;

/**
 * Receives one track's format and samples.
 */
public interface TrackOutput {
}
