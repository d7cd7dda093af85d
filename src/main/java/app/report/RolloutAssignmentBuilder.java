/*
 * Mutable builder whose public fields are filled in directly; build either returns a
 * RolloutAssignment or throws with every missing field listed, so callers must set all four values
 * first.
 */
package app.report;

import app.core.PlatformEnums;

/**
 * Collects a rollout assignment's fields; bit 1 of setFlags records templateVersion.
 */
public class RolloutAssignmentBuilder {
    public String parameterKey;
    public long templateVersion;
    public byte setFlags;
    public RolloutVariant rolloutVariant;
    public String parameterValue;

    /** Throws IllegalStateException naming each missing field when one is missing. */
    public Object build() {
        // Success requires setFlags to equal exactly 1 and all three references to be non-null; a
        // templateVersion of 0 is valid as long as the flag is set.
        if (setFlags == 1 && rolloutVariant != null && parameterKey != null && parameterValue != null) {
            return new RolloutAssignment(rolloutVariant, parameterKey, parameterValue, templateVersion);
        }
        StringBuilder missing = new StringBuilder();
        if (rolloutVariant == null) {
            missing.append(" rolloutVariant");
        }
        if (parameterKey == null) {
            missing.append(" parameterKey");
        }
        if (parameterValue == null) {
            missing.append(" parameterValue");
        }
        // Only the flag bit is tested here, so the flag, not the value of templateVersion, decides
        // whether it counts as missing.
        if ((setFlags & 1) == 0) {
            missing.append(" templateVersion");
        }
        // Each name carries a leading space, e.g. " parameterKey templateVersion", and is joined
        // to the prefix.
        throw new IllegalStateException(PlatformEnums.concatWithBuilder("Missing required properties:", missing));
    }
}
