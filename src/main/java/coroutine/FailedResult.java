package coroutine;

/** A failure waiting to be resumed with. */
public final class FailedResult {
    public final Throwable exception;
    public final boolean handled;

    public FailedResult(Throwable exception, boolean handled) {
        this.exception = exception;
        this.handled = handled;
    }
}
