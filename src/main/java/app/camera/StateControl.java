package app.camera;

import base.StateValue;

/** Holds a camera state (e.g. zoom): the current mutable value, the applier and the last posted value. */
public class StateControl {
    public boolean active;
    public Object currentState;
    public Object stateApplier;
    public Object controller;
    public StateValue postedState;

    public StateControl(MutableState currentState, StateApplier stateApplier, CameraController controller) {
        this.currentState = currentState;
        this.stateApplier = stateApplier;
        this.controller = controller;
    }

    /** Publishes the value to observers of the state. */
    public void postState(StateValue value) {
        synchronized (this) {
            postedState = value;
        }
    }
}
