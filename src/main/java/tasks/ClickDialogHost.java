package tasks;

/** A continuation: resumed once with a result (a failures.FailureFactory for an error). */
public interface ClickDialogHost {
    void resumeWith(Object result);

    ExecutionContext getContext();
}
