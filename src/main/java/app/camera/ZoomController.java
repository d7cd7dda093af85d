package app.camera;

import java.util.concurrent.Executor;

/** Zoom state control; TaskDispatcher kind 1 queues TaggedRunnable type 1 on its executor. */
public class ZoomController extends StateControl {
    public Executor executor;

    public ZoomController(MutableState currentState, StateApplier stateApplier, CameraController controller, Executor executor) {
        super(currentState, stateApplier, controller);
        this.executor = executor;
    }
}
