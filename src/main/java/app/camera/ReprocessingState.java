/*
 * Holds the reprocessing state of one camera. The constructor reads its capability list once to
 * set reprocessSupported and sets extensionAvailable through k_2. It also creates a surface cache,
 * while the writer, request and pending-capture fields start null.
 */
package app.camera;

import android.hardware.camera2.CameraCharacteristics;
import android.media.ImageWriter;

import c0.g1_2;
import c0.o1_2;
import c0.v1_2;
import g6.p_2;
import n0.c_2;
import w.r_2;
import y.i0_2;
import y.k_2;

/** the image reprocessing state of the camera. */
public final class ReprocessingState {

    public final r_2 cameraProperties;

    public final c_2 surfaceCache;

    public boolean extensionAvailable;

    public g1_2 captureRequest;

    public ImageWriter imageWriter;

    public boolean isClosed;
    public boolean isReleased;
    public boolean reprocessSupported;
    public v1_2 reprocessRequest;
    public o1_2 pendingCapture;

    /** ReprocessingState: analyzes static camera characteristics to determine reprocessing. */
    public ReprocessingState(r_2 properties) {
        isClosed = false;
        isReleased = false;
        reprocessSupported = false;
        extensionAvailable = false;
        cameraProperties = properties;
        // A null capability array leaves reprocessing unsupported; otherwise the scan stops at the
        // first match.
        int[] capabilities = (int[]) cameraProperties.a(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
        boolean supported = false;
        if (capabilities != null) {
            int length = capabilities.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                // 4 is the private reprocessing capability
                if (capabilities[i] == 4) {
                    supported = true;
                    break;
                }
                i++;
            }
        }
        reprocessSupported = supported;
        // True only when k_2.a returns a non-null value for i0_2.class.
        boolean available = k_2.a(i0_2.class) != null;
        extensionAvailable = available;
        surfaceCache = new c_2(new p_2(2));
    }
}
