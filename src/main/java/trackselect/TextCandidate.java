/*
 * Scores one track of a format group for text selection by whether the renderer fully supports it
 * and how well its language matches the wanted one. Eligibility needs both.
 */
package trackselect;

import player.MediaFormat;
import source.FormatGroup;

/** A text track scored for selection by renderer support and language match. */
public final class TextCandidate {
    public final int rendererIndex;
    public final FormatGroup group;
    public final int trackIndex;
    public final MediaFormat format;
    public final boolean isWithinRendererCapabilities;
    public final int languageScore;
    public final int selectionEligibility;

    public TextCandidate(int rendererIndex, FormatGroup group, int trackIndex, SelectorParameters parameters, int formatSupport, String language) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        // trackIndex must lie within group.formats, or this throws.
        this.format = group.formats[trackIndex];
        // Only support level 4 in the low three bits counts; for example, 0x14 passes and 0x13
        // does not.
        this.isWithinRendererCapabilities = (formatSupport & 7) == 4;
        this.languageScore = languageScore(format.language, language);
        // Eligible (1) only when the track is supported and languageScore is 1 or 2.
        this.selectionEligibility = isWithinRendererCapabilities && languageScore > 0 ? 1 : 0;
    }

    /** 2 for the same language tag, 1 for the same primary language, 0 otherwise. */
    static int languageScore(String trackLanguage, String wanted) {
        if (trackLanguage == null || wanted == null) {
            return 0;
        }
        if (trackLanguage.equalsIgnoreCase(wanted)) {
            return 2;
        }
        // The primary subtag is the text before the first - or _; for example, en-US and en_GB
        // both give en, so they score 1.
        String trackPrimary = trackLanguage.split("[-_]")[0];
        String wantedPrimary = wanted.split("[-_]")[0];
        return trackPrimary.equalsIgnoreCase(wantedPrimary) ? 1 : 0;
    }
}
