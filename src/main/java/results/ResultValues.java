package results;

import failures.FailureFactory;

/** Reading results. */
public final class ResultValues {
    /** The exception of a failed result, else null. */
    public static Throwable exceptionOf(Object result) {
        return result instanceof FailureFactory ? ((FailureFactory) result).exception : null;
    }
}
