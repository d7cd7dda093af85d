package processing;

/** Turns the input surface's frames into the output surfaces' frames. */
public interface FrameProcessor {
}
