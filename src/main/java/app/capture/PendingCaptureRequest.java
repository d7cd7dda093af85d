/*
 * Mutable holder pairing a tag key with a raw list of stage ids.
 */
package app.capture;

import java.util.List;

public class PendingCaptureRequest {
    public String tagKey;
    public List stageIds;

    public PendingCaptureRequest(String tagKey, List stageIds) {
        this.tagKey = tagKey;
        this.stageIds = stageIds;
    }
}
