/*
 * Looks up by integer id whether something is supported and its CaptureCapabilities.
 */
package camera;

import app.core.CaptureCapabilities;

public interface CaptureCapabilityProvider {
    boolean isSupported(int id);

    CaptureCapabilities getFilteredTrack(int id);
}
