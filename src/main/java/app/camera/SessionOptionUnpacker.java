package app.camera;

import app.core.c2_2;

/** Session option unpacker of the camera2 use cases. */
public class SessionOptionUnpacker implements c2_2 {
}
