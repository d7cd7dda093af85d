package app.core;

import java.util.HashMap;

public abstract class CallbackRegistry {
    public static final Object LOCK = new Object();
    /**
     * Maps each listener to its delegate. It is read under LOCK, so writers must hold LOCK too.
     */
    public static final HashMap callbacks = new HashMap();

    // Looks up the listener's delegate under the lock; nothing else is done with it
    public static void unregister(RegisteredListener listener) {
        synchronized (LOCK) {
            ListenerDelegate delegate = (ListenerDelegate) callbacks.get(listener);
        }
    }
}
