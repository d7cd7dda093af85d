package threads;

import tasks.ExecutionContext;

/** The context element installed on the current thread while a task resumes. */
public final class HashCapacity {
    /** Returned when there was nothing to install, so nothing needs restoring. */
    public static final Object NO_ELEMENTS = new Object();
    public static final ThreadLocal<Object> CURRENT = new ThreadLocal<>();

    /** Installs element; returns the value it replaced, or NO_ELEMENTS for a null element. */
    public static Object updateContext(ExecutionContext context, Object element) {
        if (element == null) {
            return NO_ELEMENTS;
        }
        Object old = CURRENT.get();
        CURRENT.set(element);
        return old;
    }

    public static void restoreContext(ExecutionContext context, Object oldValue) {
        if (oldValue != NO_ELEMENTS) {
            CURRENT.set(oldValue);
        }
    }
}
