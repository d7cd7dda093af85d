package coroutine;

/** A value whose handler must run if the value is dropped on cancellation. */
public final class CancellableResult {
    public final Object result;
    public final callbacks.CancellationHandler onCancellation;

    public CancellableResult(Object result, callbacks.CancellationHandler onCancellation) {
        this.result = result;
        this.onCancellation = onCancellation;
    }
}
