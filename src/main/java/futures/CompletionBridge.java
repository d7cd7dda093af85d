/*
 * Routes a finished job's outcome to a ResultCompleter according to the cause passed to invoke.
 */
package futures;

import java.util.concurrent.CancellationException;

import concurrent.ResultCompleter;
import coroutines.AsyncResult;

/** Hands a finished job's outcome to the completer: value, cancellation or failure. */
public final class CompletionBridge {
    public final int kind;
    public final ResultCompleter completer;
    public final AsyncResult deferred;

    public CompletionBridge(int kind, ResultCompleter completer, AsyncResult deferred) {
        this.kind = kind;
        this.completer = completer;
        this.deferred = deferred;
    }

    public void invoke(Throwable cause) {
        // A null cause means success and the deferred's completed value goes to completer.b; a
        // CancellationException calls cancel(false), and any other cause goes to completer.d.
        if (cause == null) {
            completer.b(deferred.getCompleted());
        } else if (cause instanceof CancellationException) {
            completer.cancel(false);
        } else {
            completer.d(cause);
        }
    }
}
