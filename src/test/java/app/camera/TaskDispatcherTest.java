/*
 * Tests TaskDispatcher, which is built from an integer kind plus two operands and exposes one
 * entry point per use: file readiness, result forwarding, login permission handling, format
 * candidate scoring, event store batches, channel replies, job finishing, asynchronous operation
 * start and signal propagation. Each test builds the operands for the entry point it exercises and
 * checks the recorded calls, fields, tags or database rows. Robolectric provides the application,
 * services and main looper, a local HttpServer stands in for the user-info endpoint, and a
 * subclassed EventStore counts database opens.
 */
package app.camera;

import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import cameraimpl.*;
import camerax.*;
import com.sun.net.httpserver.HttpServer;
import com.transistorsoft.tsbackgroundfetch.FetchJobService;
import concurrent.ResultCompleter;
import coroutines.JobBase;
import eventstore.EventStore;
import java.io.File;
import java.net.InetSocketAddress;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicReference;
import login.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import pigeon.*;
import player.MediaFormat;
import signals.*;
import source.FormatGroup;
import trackselect.*;
import video.StreamUpdateCallback;

@RunWith(RobolectricTestRunner.class)
public class TaskDispatcherTest {

    @Test
    public void onFileReadyStoresThenRunsOnReady() {
        transfer.FileSlave slave = new transfer.FileSlave();
        List<File> seen = new ArrayList<>();
        slave.onReady = () -> seen.add(slave.file);
        // onFileReady stores the file on the slave before running onReady, which is why the
        // callback already sees the new file.
        new TaskDispatcher(0, slave, null).onFileReady(new File("a"));
        assertEquals(List.of(new File("a")), seen);
        slave.onReady = null;
        // With no onReady callback the file is still stored.
        new TaskDispatcher(0, slave, null).onFileReady(new File("b"));
        assertEquals(new File("b"), slave.file);
    }

    @Test
    public void handleResultKind14ForwardsTracks() {
        SelectionResult selection = new SelectionResult();
        List<Object> calls = new ArrayList<>();
        // Kind 14 calls the listener with the playback state's group "g" and the selection result.
        new TaskDispatcher(14, new player.PlaybackState("g"), selection).handleResult((player.PlayerListener) (g, s) -> calls.add(List.of(g, s)));
        assertEquals(List.of(List.of("g", selection)), calls);
    }

    /**
     * Builds the platform result bundle with the granted permissions, user id and access token,
     * then hands it to a kind 0 dispatcher's onPermissionsResult.
     */
    private static void permissions(TokenLoginHandler handler, LoginRequest request, String userId, String token, String... granted) {
        Bundle b = new Bundle();
        b.putStringArrayList("com.facebook.platform.extra.PERMISSIONS", new ArrayList<>(List.of(granted)));
        b.putString("com.facebook.platform.extra.USER_ID", userId);
        b.putString("com.facebook.platform.extra.ACCESS_TOKEN", token);
        new TaskDispatcher(0, handler, request).onPermissionsResult(b);
    }

    @Test
    public void onPermissionsResultCompletesNarrowsOrMovesOn() throws Exception {
        LoginScreen screen = new LoginScreen();
        screen.progressBar = new View(getApplication());
        TokenLoginHandler handler = new TokenLoginHandler(new LoginClient(new ProgressHost(screen), 2), new platform.ServiceClient(null));
        // Everything requested is granted and a user id is present, so the login completes: the
        // service client is cleared, the progress bar hidden and the user id placed in the result.
        permissions(handler, new LoginRequest(Set.of("email")), "42", "t", "email", "x");
        assertNull(handler.client);
        assertEquals(View.GONE, screen.progressBar.getVisibility());
        assertEquals("42", handler.loginClient.result.getString("user_id"));

        handler = new TokenLoginHandler(new LoginClient(null, 2), null);
        LoginRequest request = new LoginRequest(Set.of("email", "x"));
        // Only "x" of {email, x} is granted, so the missing "email" is logged as new_permissions
        // and the request is narrowed to it.
        permissions(handler, request, "42", "t", "x");
        assertEquals("email", handler.loggingExtras.getString("new_permissions"));
        assertEquals(Set.of("email"), request.permissions);
        // openid without an ID token, then a null bundle: the next handler each time.
        permissions(handler, new LoginRequest(Set.of("openid")), "42", "t", "openid");
        // Both the openid request without an ID token and the null bundle move the login client on
        // to its next handler instead of producing a result.
        new TaskDispatcher(0, handler, request).onPermissionsResult(null);
        assertEquals(3, handler.loginClient.handlerIndex);
        assertNull(handler.loginClient.result);
        // A request with no permissions, user id or token is rejected with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> permissions(new TokenLoginHandler(new LoginClient(null, 1), null), new LoginRequest(null), null, null));

        // The endpoint echoes its query string back as the id, so a user_id of "t=tok" proves the
        // token was appended to the configured endpoint.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/me", exchange -> {
            byte[] body = ("{\"id\":\"" + exchange.getRequestURI().getQuery() + "\"}").getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            userinfo.UserInfoLoader.endpoint = "http://127.0.0.1:" + server.getAddress().getPort() + "/me?t=";
            TokenLoginHandler loader = new TokenLoginHandler(new LoginClient(new ProgressHost(screen), 2), null);
            // A token without a user id starts a network lookup, during which the progress bar is
            // shown.
            permissions(loader, new LoginRequest(null), null, "tok");
            assertEquals(View.VISIBLE, screen.progressBar.getVisibility());
            // The lookup completes asynchronously, so this polls up to 300 times at 10 ms, about
            // three seconds, for the result.
            for (int i = 0; i < 300 && loader.loginClient.result == null; i++) {
                Thread.sleep(10);
            }
            assertEquals("t=tok", loader.loginClient.result.getString("user_id"));
        } finally {
            server.stop(0);
        }
    }

    private static MediaFormat format(int width, int height) {
        MediaFormat format = new MediaFormat();
        format.width = width;
        format.height = height;
        format.language = "en";
        return format;
    }

    @Test
    public void buildFormatCandidatesScoresEachTrack() {
        SelectorParameters params = new SelectorParameters(1000, 1000, false);
        // For text tracks kind 24 gives eligibility 1 to the track with support flag 4 and 0 to
        // the one with flag 3.
        List<?> texts = new TaskDispatcher(24, params, "en").buildFormatCandidates(0, new FormatGroup("t", new MediaFormat[]{format(-1, -1), format(-1, -1)}), new int[]{4, 3});
        assertEquals(1, ((TextCandidate) texts.get(0)).selectionEligibility);
        assertEquals(0, ((TextCandidate) texts.get(1)).selectionEligibility);
        assertEquals(0, new TaskDispatcher(24, params, "en").buildFormatCandidates(0, new FormatGroup("e", new MediaFormat[0]), new int[0]).size());

        FormatGroup video = new FormatGroup("v", new MediaFormat[]{format(1920, 1080), format(1280, 720), format(640, 360), format(-1, -1)});
        for (SelectorParameters p : List.of(params, new SelectorParameters(Integer.MAX_VALUE, 1000, false))) {
            StringBuilder suitable = new StringBuilder();
            for (Object candidate : new TaskDispatcher(0, p, new int[]{0}).buildFormatCandidates(0, video, new int[4])) {
                suitable.append(((VideoCandidate) candidate).isWithinMaxConstraints ? 'T' : 'F');
            }
            // With the first limit at 1000, only the 1280x720 and 640x360 formats are within the
            // maximum constraints; raising it to Integer.MAX_VALUE makes all four pass, including
            // the format with unknown size.
            assertEquals(p == params ? "FTTF" : "TTTT", suitable.toString());
        }
    }

    @Test
    public void applyBatchDeletesEventsAndRecordsDrops() {
        int[] opened = {0};
        EventStore store = new EventStore(getApplication(), "events.db") {
            @Override
            public android.database.sqlite.SQLiteDatabase getDatabase() {
                opened[0]++;
                return super.getDatabase();
            }
        };
        store.getWritableDatabase().execSQL("INSERT INTO events (_id) VALUES (1), (2), (3)");
        uploader.EventUploader uploader = new uploader.EventUploader(store, store);
        new TaskDispatcher(12, uploader, List.of()).applyBatch();
        assertEquals(0, opened[0]);
        // Kind 12 deletes events 1 and 2, leaving only 3; kind 13 then records one drop row for
        // source "a" with reason 2 and a count of 3.
        new TaskDispatcher(12, uploader, List.of(1L, 2L)).applyBatch();
        new TaskDispatcher(13, uploader, Map.of("a", 3)).applyBatch();
        try (Cursor events = store.getDatabase().rawQuery("SELECT _id FROM events", null);
             Cursor drops = store.getDatabase().rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", null)) {
            assertTrue(events.moveToFirst() && events.getCount() == 1 && events.getLong(0) == 3);
            assertTrue(drops.moveToFirst() && drops.getCount() == 1);
            assertEquals("a 2 3", drops.getString(0) + " " + drops.getInt(1) + " " + drops.getLong(2));
        }
        store.close();
    }

    @Test
    public void handleReplyMapsListToSuccessOrError() {
        List<Object> out = new ArrayList<>();
        ReplyResult result = new ReplyResult() {
            public void success(ApiValue value) {
                out.add(value);
            }

            public void error(ApiError error) {
                out.add(error.code + "|" + error.getMessage() + "|" + error.details);
            }
        };
        ApiValue v = new ApiValue(1);
        TaskDispatcher dispatcher = new TaskDispatcher(0, result, "chan");
        // A one-element list is a success; three elements become code, message and details; a
        // single null and a non-list reply each produce a fixed error with empty details, the
        // latter naming the channel.
        for (Object reply : Arrays.asList(List.of(v), List.of("c", "m", "d"), Collections.singletonList(null), "x")) {
            dispatcher.handleReply(reply);
        }
        assertEquals(List.of(v, "c|m|d", "null-error|Flutter api returned null value for non-null return value.|",
                "channel-error|Unable to establish connection on channel: 'chan'.|"), out);
        // A two-element list has no details element, so reading it throws
        // IndexOutOfBoundsException.
        assertThrows(IndexOutOfBoundsException.class, () -> dispatcher.handleReply(List.of("c", "m")));
    }

    @Test
    public void finishEndsTheFetchJob() {
        FetchJobService service = Robolectric.setupService(FetchJobService.class);
        new TaskDispatcher(0, service, null).finish();
        // finish() reports the job as finished to the job service.
        assertTrue(shadowOf(service).getIsJobFinished());
    }

    @Test
    public void startAsyncOpHandsTheCompleterOn() throws Exception {
        ResultCompleter c = new ResultCompleter();
        CaptureConfigBuilder capture = new CaptureConfigBuilder();
        // Kind 0 registers a still-capture listener on the capture config; completing that capture
        // is what completes c, checked further down.
        assertEquals("submitStillCapture", new TaskDispatcher(0, new StillCaptureController(), capture).startAsyncOp(c));
        ((StillCaptureListener) capture.callbacks.get(0)).onCaptureCompleted(null);
        List<Runnable> queued = new ArrayList<>();
        // Kind 1 does not set the zoom inline but queues a TaggedRunnable on the controller's
        // executor.
        assertEquals("setLinearZoom", new TaskDispatcher(1, new ZoomController(null, null, null, queued::add), new ZoomValue(0.5f)).startAsyncOp(c));
        assertTrue(queued.get(0) instanceof TaggedRunnable);
        CameraCore core = new CameraCore();
        core.executor = Runnable::run;
        ResultCompleter init = new ResultCompleter();
        // With an inline executor, kind 3 initializes the core at once, filling in its camera ids
        // and completing init.
        assertEquals("CameraX initInternal", new TaskDispatcher(3, core, getApplication()).startAsyncOp(init));
        assertTrue(c.isDone() && init.isDone() && core.cameraIds != null);

        AtomicReference<Object> ref = new AtomicReference<>();
        SurfaceProvisionRequest surface = new SurfaceProvisionRequest();
        // Kind 4 hands the completer over through the reference and tags itself with the request's
        // hash code.
        assertEquals("SurfaceRequest-surface-recreation(" + surface.hashCode() + ")", new TaskDispatcher(4, surface, ref).startAsyncOp(c));
        assertSame(c, ref.get());
        processing.ProcessorWrapper processor = new processing.ProcessorWrapper();
        processor.executor = (Executor) queued::add;
        imagedata.ProcessRequest request = new imagedata.ProcessRequest();
        assertEquals("InternalImageProcessor#process " + request.hashCode(), new TaskDispatcher(5, processor, request).startAsyncOp(c));
        // Kind 5 queues its work on the processor executor, so the queue now holds two tasks.
        assertEquals(2, queued.size());

        // Kind 6 resolves only after the shutdown future and then the init future are done.
        ResultCompleter shutdown = new ResultCompleter();
        core.initFuture = init;
        ResultCompleter provider = new ResultCompleter();
        assertEquals("ProcessCameraProvider-initializeCameraX", new TaskDispatcher(6, new provider.ProviderHolder(shutdown), core).startAsyncOp(provider));
        assertFalse(provider.isDone());
        shutdown.b(null);
        // Completing shutdown lets kind 6 chain onto the already completed init future, and
        // provider then resolves to the core itself.
        assertSame(core, provider.get(5, TimeUnit.SECONDS));

        ResultCompleter c255 = new ResultCompleter() {
            @Override
            public int hashCode() {
                return 255;
            }
        };
        SessionConfigBuilder session = new SessionConfigBuilder();
        CaptureConfigBuilder repeating = (CaptureConfigBuilder) session.captureConfig;
        // Kind 7 tags the repeating capture config with the completer's hash code, 255, which also
        // appears in hex as 0xff in the returned tag.
        assertEquals("androidx.camera.video.VideoCapture.streamUpdate[0xff]", new TaskDispatcher(7, new video.VideoCaptureUseCase(), session).startAsyncOp(c255));
        assertEquals(255, ((MutableTags) repeating.tagBundle).tags.get(StreamUpdateCallback.KEY));
        StreamUpdateCallback update = (StreamUpdateCallback) repeating.callbacks.get(0);
        update.onCaptureCompleted(Map.of(StreamUpdateCallback.KEY, 254));
        // A capture result carrying tag 254 does not match 255, so the completer stays pending.
        assertFalse(c255.isDone());
        update.onCaptureCompleted(Map.of(StreamUpdateCallback.KEY, 255));
        // The matching result completes c255 and removes the callback, which only shows once the
        // main looper has run.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(c255.isDone() && repeating.callbacks.isEmpty());
    }

    @Test
    public void startAsyncOpBridgesADeferred() throws Exception {
        JobBase job = new JobBase();
        ResultCompleter c = new ResultCompleter();
        // Kind 2 returns its tag at once and leaves c pending until the job completes, then passes
        // the job's value "v" through.
        assertEquals("tag", new TaskDispatcher(2, job, "tag").startAsyncOp(c));
        assertFalse(c.isDone());
        job.complete("v");
        assertEquals("v", c.get());
    }

    @Test
    public void propagateSignalStopsAfterAThrowingFirst() {
        List<String> calls = new ArrayList<>();
        SignalListener second = s -> calls.add("second");
        new TaskDispatcher(0, (SignalListener) s -> calls.add("first"), second).propagateSignal(new Signal());
        SignalListener throwing = s -> {
            throw new IllegalStateException();
        };
        // The exception from the first listener escapes propagateSignal before the second listener
        // runs, so "second" is recorded only once, from the first call.
        assertThrows(IllegalStateException.class, () -> new TaskDispatcher(0, throwing, second).propagateSignal(new Signal()));
        assertEquals(List.of("first", "second"), calls);
    }
}
