package app.camera;

import base.OperationCanceledException;
import futures.Completer;

/** Applies a requested value; a request still pending when a new one comes is cancelled. */
public class StateApplier {
    public Object appliedValue;
    public Completer pending;

    public void apply(Object value, Completer completer) {
        if (pending != null) {
            pending.d(new OperationCanceledException("There is a new value being set"));
        }
        appliedValue = value;
        pending = completer;
    }
}
