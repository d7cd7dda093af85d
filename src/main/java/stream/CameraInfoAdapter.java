package stream;

import base.CameraInfo;

/** Adapter over a camera's information. */
public class CameraInfoAdapter {
    public final CameraInfo info;
    public boolean enabled;

    public CameraInfoAdapter(CameraInfo info) {
        this.info = info;
    }
}
