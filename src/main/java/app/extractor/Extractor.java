package app.extractor;

/**
 * Extracts samples from a container.
 */
public interface Extractor {
}
