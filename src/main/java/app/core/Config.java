/*
 * Adds readable aliases to j0_2: retrieve forwards to W and retrieveOrDefault to I. Implementers
 * supply dispatchTo.
 */
package app.core;

import app.camera.TaskDispatcher;
import e0.c_2;
import e0.j0_2;

/** Config under its readable names. */
public interface Config extends j0_2 {
    default Object retrieve(c_2 option) {
        return W(option);
    }

    default Object retrieveOrDefault(c_2 option, Object fallback) {
        return I(option, fallback);
    }

    void dispatchTo(TaskDispatcher callback);
}
