/*
 * Declares an empty interface, used as the type of FragmentedMp4Extractor's additional emsg
 * output.
 */
package app.extractor;

public interface TrackOutput {
}
