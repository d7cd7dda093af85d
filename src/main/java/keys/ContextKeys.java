package keys;

/** Keys of execution-context elements. */
public final class ContextKeys {
    /** The element is a coroutine.JobHandle. */
    public static final Object jobKey = new Object();
}
