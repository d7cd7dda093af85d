/*
 * Callback that handles one frame, either directly or at a given stream time in microseconds, and
 * returns a boolean result.
 */
package processing;

import errors.FrameProcessingException;
import media.Frame;
import rendering.RenderException;

public interface FrameHandler {
    boolean processFrame(Frame frame) throws FrameProcessingException;

    boolean processFrameAt(long streamTimeUs, Frame frame) throws RenderException;
}
