package failures;

/** A failed result: resumeWith gets one of these instead of a value when the work failed. */
public final class FailureFactory {
    public final Throwable exception;

    public FailureFactory(Throwable exception) {
        this.exception = exception;
    }

    public static FailureFactory create(Throwable exception) {
        return new FailureFactory(exception);
    }
}
