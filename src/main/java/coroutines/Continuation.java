package coroutines;

/** A suspended computation, resumed with its result. */
public interface Continuation {
    void resumeWith(Object result);
}
