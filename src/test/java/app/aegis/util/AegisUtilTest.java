/*
 * Robolectric tests for AegisUtil: shared preferences, tag-prefixed log formatting, resuming a
 * continuation in three ways, and checking a file's SHA-256. inner records every resumed value in
 * resumed, so each case can see whether its value was delivered now, later, or not at all.
 * AegisUtil keeps its preferences and logger in static fields that the tests change, so each test
 * starts from a reset state.
 */
package app.aegis.util;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import coroutine.CancellableResult;
import coroutine.FailedResult;
import coroutine.JobHandleImpl;
import coroutine.TaskDispatcher;
import coroutine.TaskLoop;
import coroutine.TaskLoops;
import dispatching.ResumableTask;
import failures.FailureFactory;
import handlers.TypedHandler;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import keys.ContextKeys;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import tasks.ClickDialogHost;
import tasks.ExecutionContext;

@RunWith(RobolectricTestRunner.class)
public class AegisUtilTest {
    private final List<Object> resumed = new ArrayList<>();
    private final JobHandleImpl job = new JobHandleImpl();
    /**
     * The context answers only the job key, and it answers with job; cancelling job later is what
     * cancellable resumes see.
     */
    private final ExecutionContext context = key -> key == ContextKeys.jobKey ? job : null;
    private final ClickDialogHost inner = new ClickDialogHost() {
        @Override
        public void resumeWith(Object result) {
            resumed.add(result);
        }

        @Override
        public ExecutionContext getContext() {
            return context;
        }
    };

    @After
    public void reset() {
        // Static fields outlive a single test in the same JVM, so the cache and the logger are
        // restored after each one.
        AegisUtil.prefs = null;
        AegisUtil.logger = new TypedHandler(27);
    }

    @Test
    public void preferencesAreSharedAcrossContexts() {
        Application app = RuntimeEnvironment.getApplication();
        Context other = app.createDeviceProtectedStorageContext();
        assertSame(AegisUtil.getPreferences(app), AegisUtil.getPreferences(other));
    }

    @Test
    public void logLinesArePrefixedAndFormatted() {
        AegisUtil.logInfo("T", "a {0}", "b");
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("UCS-T").get(0);
        assertEquals(Log.INFO, item.type);
        assertEquals("a b", item.msg);
        // The apostrophe is dropped and {0} is left unreplaced, while a pattern with an unclosed
        // brace returns the fixed text rather than throwing.
        assertEquals("its {0}", AegisUtil.formatMessage("T", "it's {0}", "x"));
        assertEquals("return default", AegisUtil.formatMessage("T", "a {"));
        AegisUtil.logger = new TypedHandler(14);
        AegisUtil.logWarn("T", "w");
        assertEquals(Log.WARN, ShadowLog.getLogsForTag("UCS-T").get(1).type);
        AegisUtil.logger = null;
        AegisUtil.logError("T", "e");
        // With the logger set to null, logError writes nothing, so the tag still has only the info
        // and warn lines.
        assertEquals(2, ShadowLog.getLogsForTag("UCS-T").size());
    }

    @Test
    public void resumeDispatchesQueuesOrRunsInline() {
        // inner is not a ResumableTask, so the value goes straight to resumeWith.
        AegisUtil.resume(inner, "v");
        assertEquals("v", resumed.remove(0));

        List<Runnable> dispatched = new ArrayList<>();
        ResumableTask viaDispatcher = new ResumableTask(new TaskDispatcher(dispatched::add), inner, null);
        // The dispatcher accepts the task, so resume stores the value in state, sets mode 1, and
        // queues a runnable; resumeWith is called only when that runnable runs.
        AegisUtil.resume(viaDispatcher, "v");
        assertEquals(1, dispatched.size());
        assertEquals(1, viaDispatcher.mode);
        assertEquals("v", viaDispatcher.state);
        dispatched.get(0).run();
        assertEquals("v", resumed.remove(0));
        // A failure is stored as a FailedResult, and a cancellable dispatch stores a
        // CancellableResult that carries its cancel handler.
        AegisUtil.resume(viaDispatcher, FailureFactory.create(new IllegalStateException()));
        assertTrue(viaDispatcher.state instanceof FailedResult);
        AegisUtil.dispatchResumeCancellable(viaDispatcher, "w", cause -> { });
        assertTrue(viaDispatcher.state instanceof CancellableResult);

        // A dispatcher with a null executor does not take the task, so the resume runs on this
        // thread, and the loop's use count is back to 0 afterwards.
        ResumableTask inline = new ResumableTask(new TaskDispatcher(null), inner, "element");
        AegisUtil.resume(inline, "v");
        assertEquals("v", resumed.remove(0));
        TaskLoop loop = TaskLoops.current();
        assertEquals(0, loop.useCount);

        // While the loop is in use, a resume is queued instead of run; after the count drops,
        // processNextUnconfined runs it and reports true.
        loop.incrementUseCount(true);
        AegisUtil.resume(inline, "queued");
        assertTrue(resumed.isEmpty());
        loop.decrementUseCount(true);
        assertTrue(loop.processNextUnconfined());
        assertEquals("queued", resumed.remove(0));

        CancellationException cancelled = new CancellationException("gone");
        job.cancel(cancelled);
        List<Throwable> dropped = new ArrayList<>();
        // Once job is cancelled, the cancellable resume delivers a failure that wraps the same
        // exception and passes that cause to the handler instead of delivering v.
        AegisUtil.dispatchResumeCancellable(inline, "v", dropped::add);
        assertSame(cancelled, ((FailureFactory) resumed.remove(0)).exception);
        assertSame(cancelled, dropped.get(0));
    }

    @Test
    public void sha256OfFileIsVerified() throws Exception {
        File file = File.createTempFile("aegis", ".txt");
        File empty = File.createTempFile("aegis", ".txt");
        try {
            Files.write(file.toPath(), "abc".getBytes(StandardCharsets.US_ASCII));
            // The expected digest of the three bytes written above; matching ignores case, and a
            // short or empty expected value is rejected.
            String hex = "BA7816BF8F01CFEA414140DE5DAE2223B00361A396177A9CB410FF61F20015AD";
            assertTrue(AegisUtil.verifyFileSha256(file, hex));
            assertTrue(AegisUtil.verifyFileSha256(file, hex.toLowerCase()));
            assertFalse(AegisUtil.verifyFileSha256(file, "00"));
            assertFalse(AegisUtil.verifyFileSha256(file, ""));
            // The zero-length file fails verification against this value.
            assertFalse(AegisUtil.verifyFileSha256(empty, "E3B0C44298FC1C149AFBF4C8996FB92427AE41E4649B934CA495991B7852B855"));
        } finally {
            file.delete();
            empty.delete();
        }
    }
}
