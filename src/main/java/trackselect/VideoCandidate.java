package trackselect;

import source.FormatGroup;

/** A video track scored for selection: 0 not selectable, 1 only outside the size limit, 2 selectable. */
public final class VideoCandidate {
    public final int rendererIndex;
    public final FormatGroup group;
    public final int trackIndex;
    public final boolean isWithinMaxConstraints;
    public final boolean isWithinRendererCapabilities;
    public final int selectionEligibility;

    public VideoCandidate(int rendererIndex, FormatGroup group, int trackIndex, SelectorParameters parameters, int formatSupport, int mixedSupport, boolean isSuitable) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.isWithinMaxConstraints = isSuitable;
        // The low three bits hold the support level; 4 means the format is handled.
        this.isWithinRendererCapabilities = (formatSupport & 7) == 4;
        this.selectionEligibility = !isWithinRendererCapabilities ? 0 : isSuitable ? 2 : 1;
    }
}
