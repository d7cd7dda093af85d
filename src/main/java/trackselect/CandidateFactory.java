/*
 * Builds format candidates from one renderer's format group and its support values.
 */
package trackselect;

import source.FormatGroup;

public interface CandidateFactory {
    com.google.common.collect.c2_2 buildFormatCandidates(int rendererIndex, FormatGroup group, int[] formatSupports);
}
