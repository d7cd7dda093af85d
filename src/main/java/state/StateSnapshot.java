/*
 * Wraps a value as a StateValue; copyOf takes whatever value a MutableState holds at the time of
 * the call.
 */
package state;

import app.camera.MutableState;
import base.StateValue;

public class StateSnapshot extends StateValue {
    public StateSnapshot(Object value) {
        super(value);
    }

    public static StateSnapshot copyOf(MutableState state) {
        return new StateSnapshot(state.value);
    }
}
