package future;

import concurrent.PendingFuture;

import processing.ConsumerSurfaceFunction;

/** Runs once the input is done: completes with the function of the input's value, or its error. */
public class ChainedFuture extends PendingFuture implements Runnable {
    public ConsumerSurfaceFunction function;
    public PendingFuture input;

    public ChainedFuture(ConsumerSurfaceFunction function, PendingFuture input) {
        this.function = function;
        this.input = input;
    }

    @Override
    public void run() {
        if (input.error != null) {
            setException(input.error);
            return;
        }
        try {
            set(function.apply(input.value));
        } catch (RuntimeException e) {
            setException(e);
        }
    }
}
