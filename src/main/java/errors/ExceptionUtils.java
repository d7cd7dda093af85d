package errors;

/** Throwable helpers. */
public final class ExceptionUtils {
    /** Adds suppressed to target unless they are the same throwable. */
    public static void addSuppressed(Throwable target, Throwable suppressed) {
        if (target != suppressed) {
            target.addSuppressed(suppressed);
        }
    }
}
