/*
 * Declares an empty interface that the Matroska, fragmented MP4 and raw CC extractors implement.
 */
package app.extractor;

public interface Extractor {
}
