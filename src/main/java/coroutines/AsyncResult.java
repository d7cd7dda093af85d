package coroutines;

/** A result that arrives later (a Deferred). */
public interface AsyncResult {
    Object getCompleted();
}
