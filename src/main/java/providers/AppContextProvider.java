package providers;

import coroutine.UndispatchedTask;
import tasks.ClickDialogHost;
import tasks.ExecutionContext;

/** Finds the undispatched task that must restore a thread context itself. */
public final class AppContextProvider {
    /** If continuation is an UndispatchedTask, it keeps (context, oldValue) and is returned; else null. */
    public static UndispatchedTask findUndispatched(ClickDialogHost continuation, ExecutionContext context, Object oldValue) {
        if (!(continuation instanceof UndispatchedTask)) {
            return null;
        }
        UndispatchedTask task = (UndispatchedTask) continuation;
        task.saveContext(context, oldValue);
        return task;
    }
}
