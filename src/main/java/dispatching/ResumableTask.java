/*
 * resumeWith records the result in state, resets mode to 0, and either hands this task to the
 * dispatcher's executor or calls run on the current thread. run takes state once and resumes the
 * wrapped continuation with a failure, a cancellation failure or the plain value. Errors thrown
 * while resuming go to handleFatalException.
 */
package dispatching;

import java.util.concurrent.CancellationException;

import coroutine.CancellableResult;
import coroutine.FailedResult;
import coroutine.JobHandle;
import coroutine.JobHandleImpl;
import coroutine.TaskDispatcher;
import failures.FailureFactory;
import keys.ContextKeys;
import tasks.ClickDialogHost;
import tasks.ExecutionContext;

/** A continuation resumed through its dispatcher; state and mode hold the pending resume. */
public class ResumableTask implements ClickDialogHost, Runnable {
    /**
     * Its isDispatchNeeded decides whether resumeWith runs this task on the executor or inline.
     */
    public final TaskDispatcher dispatcher;
    public final ClickDialogHost continuation;
    public final Object contextElement;
    /**
     * Written by resumeWith and read once by run, which clears it; holds the raw value, a
     * FailedResult or a CancellableResult.
     */
    public Object state;
    /** 0 resumes as is; 1 fails with the job's cancellation when the job is no longer active. */
    public int mode;

    public ResumableTask(TaskDispatcher dispatcher, ClickDialogHost continuation, Object contextElement) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
        this.contextElement = contextElement;
    }

    @Override
    public ExecutionContext getContext() {
        return continuation.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        Throwable exception = results.ResultValues.exceptionOf(result);
        // A result for which results.ResultValues.exceptionOf returns an exception is stored as an
        // unhandled FailedResult, so run can tell failures from values.
        state = exception == null ? result : new FailedResult(exception, false);
        mode = 0;
        // With a null executor the continuation is resumed synchronously inside this call, before
        // resumeWith returns.
        if (dispatcher.isDispatchNeeded()) {
            dispatcher.dispatch(getContext(), this);
        } else {
            run();
        }
    }

    /** Resumes the continuation with the pending state. */
    @Override
    public void run() {
        Object taken = state;
        // Cleared before resuming so the delivered value is no longer referenced from this task.
        state = null;
        try {
            // Only mode 1 looks up the job; in mode 0 job stays null, so a cancelled job does not
            // stop delivery.
            JobHandle job = mode == 1 ? (JobHandle) getContext().getElement(ContextKeys.jobKey) : null;
            // A stored failure takes precedence over cancellation and reaches the continuation as
            // a failure result.
            if (taken instanceof FailedResult) {
                continuation.resumeWith(FailureFactory.create(((FailedResult) taken).exception));
            } else if (job != null && !job.isActive()) {
                // Requires the job element to be a JobHandleImpl; its stored exception becomes the
                // failure passed on.
                CancellationException cause = ((JobHandleImpl) job).getCancellationException();
                // Runs before the continuation resumes, so the dropped value's handler gets the
                // same cause.
                cancelCompletedResult(taken, cause);
                continuation.resumeWith(FailureFactory.create(cause));
            } else {
                // A CancellableResult is unwrapped here; its handler runs only on the cancellation
                // path.
                continuation.resumeWith(taken instanceof CancellableResult ? ((CancellableResult) taken).result : taken);
            }
        } catch (Throwable th) {
            // Keeps an exception thrown by the continuation from escaping into the executor thread
            // or the resuming caller.
            handleFatalException(th, null);
        }
    }

    /** A value dropped on cancellation gets its cancellation handler run. */
    public void cancelCompletedResult(Object takenState, Throwable cause) {
        if (takenState instanceof CancellableResult) {
            ((CancellableResult) takenState).onCancellation.invoke(cause);
        }
    }

    /** Reports an error of the resume machinery itself to the thread's uncaught-exception handler. */
    public void handleFatalException(Throwable exception, Throwable finallyException) {
        if (exception == null && finallyException == null) {
            return;
        }
        // When both are present the second is attached as suppressed to the first, so neither is
        // lost.
        if (exception != null && finallyException != null) {
            exception.addSuppressed(finallyException);
        }
        Throwable cause = exception != null ? exception : finallyException;
        Thread thread = Thread.currentThread();
        // The wrapping IllegalStateException includes this task's toString and keeps the original
        // as its cause.
        thread.getUncaughtExceptionHandler().uncaughtException(thread,
                new IllegalStateException("Fatal exception in coroutines machinery for " + this, cause));
    }
}
