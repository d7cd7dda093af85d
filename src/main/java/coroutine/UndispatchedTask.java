package coroutine;

import tasks.ClickDialogHost;
import tasks.ExecutionContext;
import threads.HashCapacity;

/** A continuation started without dispatch: it restores the thread context saved for it when it resumes. */
public final class UndispatchedTask implements ClickDialogHost {
    public final ClickDialogHost delegate;
    public boolean saved;
    public ExecutionContext savedContext;
    public Object savedOldValue;

    public UndispatchedTask(ClickDialogHost delegate) {
        this.delegate = delegate;
    }

    public void saveContext(ExecutionContext context, Object oldValue) {
        saved = true;
        savedContext = context;
        savedOldValue = oldValue;
    }

    /** Forgets the saved context; false when this task already restored it, so the caller must not. */
    public boolean clearContext() {
        boolean alreadyRestored = saved && savedContext == null;
        saved = false;
        savedContext = null;
        savedOldValue = null;
        return !alreadyRestored;
    }

    @Override
    public void resumeWith(Object result) {
        if (savedContext != null) {
            HashCapacity.restoreContext(savedContext, savedOldValue);
            savedContext = null;
            savedOldValue = null;
        }
        delegate.resumeWith(result);
    }

    @Override
    public ExecutionContext getContext() {
        return delegate.getContext();
    }
}
