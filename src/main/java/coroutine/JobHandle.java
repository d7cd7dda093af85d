package coroutine;

/** A job in an execution context. */
public interface JobHandle {
    boolean isActive();
}
