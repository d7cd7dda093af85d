/*
 * Runnable that hands an input surface request to a frame processor. kind is stored, but run does
 * not read it and calls onInputSurface unconditionally.
 */
package run;

import camera.InputSurfaceRequest;

import processing.DefaultFrameProcessor;

/** 28: the processor makes the input surface for the request. */
public class IndexedAction implements Runnable {
    public int kind;
    public DefaultFrameProcessor processor;
    public InputSurfaceRequest request;

    public IndexedAction(int kind, DefaultFrameProcessor processor, InputSurfaceRequest request) {
        this.kind = kind;
        this.processor = processor;
        this.request = request;
    }

    @Override
    public void run() {
        processor.onInputSurface(request);
    }
}
