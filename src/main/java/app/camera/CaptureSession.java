/*
 * Holds a lock object and a releaseCompleter of type i_2, null until assigned.
 */
package app.camera;

import g1.i_2;

public class CaptureSession {
    public final Object lock = new Object();
    public i_2 releaseCompleter;
}
