/*
 * Static helpers for four jobs: a lazily opened private preferences store, leveled logging,
 * resuming a suspended task, and checking a file against an expected SHA-256 hex digest. The four
 * log methods share the static logger, buildTag and formatMessage, and send each line either to
 * Logger2 or to logcat. Resuming goes through dispatchResumeCancellable. It either hands the task
 * to its dispatcher, queues it on the current loop, or runs it inline.
 */
package app.aegis.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import app.core.PlatformEnums;

import app.support.SafeLog;

import coroutine.CancellableResult;
import coroutine.FailedResult;
import coroutine.JobHandle;
import coroutine.JobHandleImpl;
import coroutine.TaskDispatcher;
import coroutine.TaskLoop;
import coroutine.TaskLoops;
import coroutine.UndispatchedTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.MessageFormat;
import java.util.concurrent.CancellationException;

import handlers.TypedHandler;

import results.ResultValues;

import dispatching.ResumableTask;

import queues.DialogItemHolder;

import tasks.ClickDialogHost;
import tasks.ExecutionContext;

import markers.StateMarker;

import callbacks.CancellationHandler;

import app.reporting.ExceptionReporter;

import logging.Logger2;

import failures.FailureFactory;

import keys.ContextKeys;

import threads.HashCapacity;

import providers.AppContextProvider;

import logging.LogSink;

public abstract class AegisUtil {

    /**
     * Public and mutable, so setting it to null silences every log method. Any non-null value must
     * be a TypedHandler, because each log method casts it.
     */
    public static LogSink logger = new TypedHandler(27);

    public static SharedPreferences prefs;

    /**
     * Opens the "aegis" file once and caches it in prefs; synchronized, so concurrent first calls
     * create a single instance. Only the first caller's context matters. From Android N on it uses
     * device-protected storage, which can be read before the user unlocks the device.
     */
    public static synchronized SharedPreferences getPreferences(Context context) {
        if (prefs == null) {
            Context storageContext = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? context.createDeviceProtectedStorageContext()
                    : context.getApplicationContext();
            prefs = storageContext.getSharedPreferences("aegis", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    // Handler type 14 routes to Logger2, every other type to logcat.
    public static void logDebug(String tag, String msg, Object... args) {
        // Reading the field once into a local keeps a concurrent reassignment from slipping
        // between the null check and the cast.
        LogSink sink = logger;
        if (sink != null) {
            String fullTag = buildTag(tag);
            String text = formatMessage(tag, msg, args);
            switch (((TypedHandler) sink).type) {
                case 14:
                    Logger2.log(Log.DEBUG, fullTag, text);
                    break;
                default:
                    Log.d(fullTag, text);
                    break;
            }
        }
    }

    public static void logInfo(String tag, String msg, Object... args) {
        LogSink sink = logger;
        if (sink != null) {
            String fullTag = buildTag(tag);
            String text = formatMessage(tag, msg, args);
            switch (((TypedHandler) sink).type) {
                case 14:
                    Logger2.info(fullTag, text);
                    break;
                default:
                    Log.i(fullTag, text);
                    break;
            }
        }
    }

    public static void logWarn(String tag, String msg, Object... args) {
        LogSink sink = logger;
        if (sink != null) {
            String fullTag = buildTag(tag);
            String text = formatMessage(tag, msg, args);
            switch (((TypedHandler) sink).type) {
                case 14:
                    Logger2.warn(fullTag, text);
                    break;
                default:
                    Log.w(fullTag, text);
                    break;
            }
        }
    }

    public static void logError(String tag, String msg, Object... args) {
        LogSink sink = logger;
        if (sink != null) {
            String fullTag = buildTag(tag);
            String text = formatMessage(tag, msg, args);
            switch (((TypedHandler) sink).type) {
                case 14:
                    Logger2.error(fullTag, text);
                    break;
                default:
                    Log.e(fullTag, text);
                    break;
            }
        }
    }

    /**
     * Fills {n} placeholders, e.g. ("got {0} of {1}", 3, 5) gives "got 3 of 5". Single quotes are
     * MessageFormat quoting, so "can't {0}" loses its apostrophe and keeps {0} literally. A
     * malformed pattern is logged under the raw tag and replaced by a fixed fallback instead of
     * throwing.
     */
    public static String formatMessage(String tag, String msg, Object... args) {
        try {
            msg = MessageFormat.format(msg, args);
        } catch (Throwable th) {
            Log.e(tag, "log error : " + th.getMessage());
            msg = "return default";
        }
        return msg;
    }

    public static String buildTag(String tag) {
        return PlatformEnums.concat2("UCS-", tag);
    }

    public static final StateMarker undefinedState = new StateMarker("UNDEFINED", 3);
    public static final StateMarker reusableClaimedState = new StateMarker("REUSABLE_CLAIMED", 3);

    /**
     * Allow-list used by doCheckSupportedAlgorithm; verifyFileSha256 only asks for SHA-256.
     */
    public static final String[] SHA_ALGORITHMS = new String[]{"SHA-256", "SHA-384", "SHA-512"};

    /**
     * With no handler, a successful result is never wrapped in CancellableResult.
     */
    public static void resume(ClickDialogHost continuation, Object result) {
        dispatchResumeCancellable(continuation, result, null);
    }

    /**
     * Only a ResumableTask gets scheduling logic; any other continuation is resumed directly on
     * the calling thread and onCancellation is dropped.
     */
    public static final void dispatchResumeCancellable(ClickDialogHost continuation, Object result, CancellationHandler onCancellation) {
        if (continuation instanceof ResumableTask) {
            ResumableTask dispatched = (ResumableTask) continuation;

            Throwable exception = ResultValues.exceptionOf(result);
            // A failed result becomes FailedResult, and a successful one is wrapped only when a
            // handler is given. Dispatched and queued tasks read this state, but the inline path
            // below resumes with the raw result.
            Object state = exception == null ? (onCancellation != null ? new CancellableResult(result, onCancellation) : result) : new FailedResult(exception, false);

            dispatched.getContext();
            // State and mode are set before dispatch so they are in place when the dispatcher runs
            // the task.
            if (dispatched.dispatcher.isDispatchNeeded()) {
                dispatched.state = state;
                dispatched.mode = 1;
                dispatched.dispatcher.dispatch(dispatched.getContext(), dispatched);
            } else {
                TaskLoop eventLoop = TaskLoops.current();
                // The loop is already running unconfined work: queue instead of resuming inline.
                if (eventLoop.useCount >= 4294967296L) {
                    dispatched.state = state;
                    dispatched.mode = 1;
                    // The queue is created on first use and then kept on the loop for later calls.
                    DialogItemHolder queue = eventLoop.unconfinedQueue;
                    if (queue == null) {
                        queue = new DialogItemHolder();
                        eventLoop.unconfinedQueue = queue;
                    }
                    queue.addLast(dispatched);
                } else {
                    // Raised before resuming and lowered in the finally below, so the count stays
                    // balanced even if the resume or the drain throws.
                    eventLoop.incrementUseCount(true);

                    try {
                        JobHandle job;
                        // If the job has already stopped, the value is not delivered. Instead, the
                        // pending state is cancelled with the job's cause, and the continuation
                        // resumes with a failure carrying that cause.
                        if (((job = (JobHandle) dispatched.getContext().getElement(ContextKeys.jobKey)) != null) && !job.isActive()) {
                            CancellationException cause = ((JobHandleImpl) job).getCancellationException();
                            Object pendingState = state;
                            dispatched.cancelCompletedResult(pendingState, cause);
                            dispatched.resumeWith(FailureFactory.create(cause));
                        } else {
                            ResumableTask task = dispatched;
                            Object contextElement = task.contextElement;
                            ExecutionContext context = task.continuation.getContext();
                            // Installs the task's context element and keeps the previous value; an
                            // undispatched task is looked up only when there was a previous value.
                            Object oldValue = HashCapacity.updateContext(context, contextElement);
                            UndispatchedTask undispatched = oldValue != HashCapacity.NO_ELEMENTS ? AppContextProvider.findUndispatched(task.continuation, context, oldValue) : null;
                            try {
                                task.continuation.resumeWith(result);
                            } finally {
                                // The old context is restored unless an undispatched task exists
                                // and its clearContext returns false.
                                if (undispatched == null || undispatched.clearContext()) {
                                    HashCapacity.restoreContext(context, oldValue);
                                }

                            }
                        }

                        // Drains queued unconfined tasks, including any queued by the resume
                        // above, before control returns.
                        while (eventLoop.processNextUnconfined()) {
                            ;
                        }
                    } catch (Throwable ex) {
                        // Any throwable from the resume or the drain goes to the task, not to the
                        // caller.
                        dispatched.handleFatalException(ex, null);
                    } finally {
                        eventLoop.decrementUseCount(true);

                    }
                }
            }
        } else {
            continuation.resumeWith(result);
        }

    }

    /**
     * True only when fileSha256 is non-empty and equals, ignoring case, the hex hash of the
     * contents. A null or empty expected value, a missing or empty file, or a read error all give
     * false, because the computed hash stays empty.
     */
    public static boolean verifyFileSha256(File filePath, String fileSha256) {
        boolean validSha256 = false;

        if (!TextUtils.isEmpty(fileSha256)) {
            String hashedSha256 = "";
            String algorithm = "SHA-256";
            if (!TextUtils.isEmpty(algorithm) && doCheckSupportedAlgorithm(algorithm)) {
                boolean isValidFile = filePath != null && filePath.exists() && filePath.length() > 0;
                if (!isValidFile) {
                    SafeLog.log("FileSHA256", "file is not valid");
                } else {
                    FileInputStream inStream = null;
                    boolean hasData = false;
                    try {
                        MessageDigest digest = MessageDigest.getInstance(algorithm);
                        inStream = new FileInputStream(filePath);

                        // Reading in 8 KB chunks hashes large files without loading them whole.
                        byte[] buffer = new byte[8192];
                        int byteCount;
                        while ((byteCount = inStream.read(buffer)) > 0) {
                            digest.update(buffer, 0, byteCount);
                            hasData = true;
                        }
                        // A file that became empty after the length check yields no hash, so the
                        // result stays false.
                        if (hasData) {
                            byte[] hashBytes = digest.digest();
                            hashedSha256 = ExceptionReporter.toHex(hashBytes);
                        }
                    } catch (NoSuchAlgorithmException e) {
                        SafeLog.log("FileSHA256", "NoSuchAlgorithmException" + e.getMessage());
                    } catch (IOException e) {
                        SafeLog.log("FileSHA256", "IOException" + e.getMessage());
                    } finally {
                        try {
                            if (inStream != null) {
                                inStream.close();
                            }
                        } catch (IOException e) {
                            SafeLog.log("IOUtil", "closeSecure IOException");
                        }
                    }
                }
            } else {
                SafeLog.log("FileSHA256", "algorithm is empty or not safe");
            }
            // Runs on every path with a non-empty expected value, including failed ones where
            // hashedSha256 is still empty.
            validSha256 = fileSha256.equalsIgnoreCase(hashedSha256);
        }
        return validSha256;
    }

    /**
     * Exact, case-sensitive match, so "sha-256" is rejected.
     */
    private static boolean doCheckSupportedAlgorithm(String algorithm) {
        for (String next : SHA_ALGORITHMS) {
            if (next.equals(algorithm)) {
                return true;
            }
        }
        return false;
    }

}
