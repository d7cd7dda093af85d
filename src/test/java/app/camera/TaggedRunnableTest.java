/*
 * Exercises TaggedRunnable, a Runnable whose constructor takes a target, two arguments and an
 * integer kind, where the kind picks which action run() performs on the target. Each test builds
 * real or lightweight targets, runs the task synchronously on the test thread, and then checks
 * fields on the target, recorded callbacks or files on disk. Robolectric supplies the Android
 * classes the targets need, such as Surface, MediaCodec, Activity and the main Looper. The inline
 * executor and the RecordingListener let effects be observed as soon as run() returns.
 */
package app.camera;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;

import app.analytics.EventReporter;
import app.core.StreamSettings;
import app.media.PeriodTracker;
import app.media.PlaybackEventCollector;
import audio.AudioInput;
import audio.AudioSource;
import auth.NativeLoginHandler;
import auth.WebLoginHandler;
import base.OperationCanceledException;
import camerax.ZoomValue;
import channel.*;
import core.CaptureCallback;
import core.StateObserver;
import crashlytics.*;
import emoji.LoadCallback;
import encoder.*;
import futures.Completer;
import login.LoginRequest;
import persistence.SessionReportPersister;
import player.ComponentListener;
import player.PlayerImpl;
import processing.NodeOutConfig;
import processing.SurfaceLink;
import source.LoadData;
import source.PeriodId;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaCodec;

@RunWith(RobolectricTestRunner.class)
public class TaggedRunnableTest {
    /**
     * Runs each task on the calling thread, so anything a target dispatches through it has already
     * happened when run() returns; tests also compare it by identity to prove the target stored
     * the executor it was given.
     */
    private static final Executor DIRECT = Runnable::run;

    @Test
    public void registersCaptureCallbackWithExecutor() {
        CameraController controller = new CameraController();
        CaptureCallback callback = new CaptureCallback() {};
        new TaggedRunnable(controller, callback, DIRECT, 0).run();
        // Kind 0 has to add the callback to the controller's callback set and also map that
        // callback to the executor it was given.
        assertTrue(controller.captureCallbacks.callbacks.contains(callback));
        assertSame(DIRECT, controller.captureCallbacks.callbackExecutors.get(callback));
    }

    @Test
    public void appliesStateOnlyWhileActive() {
        CameraController controller = new CameraController();
        ZoomController zoom = new ZoomController(new MutableState(1.0f), new StateApplier(), controller, DIRECT);
        ((MutableState) zoom.currentState).value = 3.0f;
        Completer completer = new Completer();
        // The controller is not active yet, so kind 1 fails the completer and the posted state
        // keeps its initial 1.0, taking neither the requested 2.0 nor the 3.0 written into the
        // current state above.
        new TaggedRunnable(zoom, completer, new ZoomValue(2.0f), 1).run();
        assertEquals(1.0f, zoom.postedState.getValue());
        assertTrue(completer.failure instanceof OperationCanceledException);
        assertEquals("Camera is not active.", completer.failure.getMessage());

        // Once active, the same kind posts the very ZoomValue instance, hands its 2.0 to the
        // applier and triggers exactly one session update on the controller.
        zoom.active = true;
        ZoomValue value = new ZoomValue(2.0f);
        Completer first = new Completer();
        new TaggedRunnable(zoom, first, value, 1).run();
        assertSame(value, zoom.postedState);
        assertEquals(2.0f, ((StateApplier) zoom.stateApplier).appliedValue);
        assertEquals(1, controller.sessionUpdates);
    }

    @Test
    public void passesSurfacePreparedToFrameworkCallback() {
        AtomicReference<Surface> prepared = new AtomicReference<>();
        CameraCaptureSession.StateCallback callback = new CameraCaptureSession.StateCallback() {
            public void onConfigured(CameraCaptureSession session) {}

            public void onConfigureFailed(CameraCaptureSession session) {}

            public void onSurfacePrepared(CameraCaptureSession session, Surface surface) {
                prepared.set(surface);
            }
        };
        Surface surface = new Surface(new SurfaceTexture(0));
        // Kind 2 forwards onSurfacePrepared to the wrapped framework callback with the same
        // Surface instance; a null second argument is enough for this path.
        new TaggedRunnable(new session.SessionStateCallback(callback), null, surface, 2).run();
        assertSame(surface, prepared.get());
        // Released after the check so the Surface backed by the SurfaceTexture is not left open
        // past the test.
        surface.release();
    }

    @Test
    public void swapsObserverAndPicksRunnable() {
        androidx.lifecycle.d0_2 liveData = new androidx.lifecycle.d0_2();
        StateObserver old = new StateObserver() {};
        StateObserver fresh = new StateObserver() {};
        liveData.f(old);
        // Kind 4 swaps the old observer for the fresh one, so afterwards the fresh observer is the
        // only one left in the set.
        new TaggedRunnable(new observe.LiveDataHolder(liveData), old, fresh, 4).run();
        assertEquals(Collections.singleton(fresh), liveData.observers);

        List<String> ran = new ArrayList<>();
        stream.CameraInfoAdapter adapter = new stream.CameraInfoAdapter(null);
        // Kind 5 runs its first Runnable while the adapter is enabled and its second while it is
        // disabled, so looping true then false records "second" and then "third".
        for (boolean enabled : new boolean[]{true, false}) {
            adapter.enabled = enabled;
            new TaggedRunnable(adapter, (Runnable) () -> ran.add("second"), (Runnable) () -> ran.add("third"), 5).run();
        }
        assertEquals(List.of("second", "third"), ran);
    }

    @Test
    public void relinksConsumerOnceThroughReporter() {
        EventReporter reporter = new EventReporter((app.core.CameraHandle) null, (processing.FrameProcessor) null);
        Rect crop = new Rect(0, 0, 640, 480);
        // Input and output are separate links with identical settings, so the test depends only on
        // the link call and not on any mismatch between them.
        SurfaceLink input = new SurfaceLink(1, 34, new StreamSettings(new Size(640, 480)), new Matrix(), false, crop, 0, 0, false);
        SurfaceLink output = new SurfaceLink(1, 34, new StreamSettings(new Size(640, 480)), new Matrix(), false, crop, 0, 0, false);
        Map.Entry<NodeOutConfig, SurfaceLink> entry = new AbstractMap.SimpleEntry<>(new NodeOutConfig(crop, new Size(640, 480), 0, 1, 34, false), output);
        // The first kind 7 run links the consumer; the reporter remembers this, so running the
        // same link a second time must throw.
        new TaggedRunnable(reporter, input, entry, 7).run();
        try {
            new TaggedRunnable(reporter, input, entry, 7).run();
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("Consumer can only be linked once.", expected.getMessage());
        }
    }

    @Test
    public void cancelsSurfaceUpdateOnlyOnMainThread() throws Exception {
        cameraimpl.SessionConfigBuilder builder = new cameraimpl.SessionConfigBuilder();
        CaptureCallback callback = new CaptureCallback() {};
        List<Object> callbacks = ((cameraimpl.CaptureConfigBuilder) builder.captureConfig).callbacks;
        callbacks.add(callback);
        AtomicBoolean cancelled = new AtomicBoolean();
        // On the main test thread kind 8 sets the flag and removes the callback from the builder's
        // capture config list.
        new TaggedRunnable(cancelled, builder, callback, 8).run();
        assertTrue(cancelled.get());
        assertTrue(callbacks.isEmpty());

        AtomicReference<Throwable> error = new AtomicReference<>();
        // An exception thrown on a worker thread does not reach the test, so the lambda captures
        // it and join() makes sure it has been stored before the assertion reads it.
        Thread thread = new Thread(() -> {
            try {
                new TaggedRunnable(new AtomicBoolean(), builder, callback, 8).run();
            } catch (Throwable th) {
                error.set(th);
            }
        });
        thread.start();
        thread.join();
        // Off the main thread the same kind is rejected with IllegalStateException instead of
        // changing the builder.
        assertTrue(error.get() instanceof IllegalStateException);
    }

    @Test
    public void setsAudioCallbacks() {
        AudioSource source = new AudioSource();
        RecordingCallback callback = new RecordingCallback() {};
        new TaggedRunnable(source, callback, DIRECT, 9).run();
        assertSame(callback, source.callback);
        assertSame(DIRECT, source.callbackExecutor);
        // Once the source reports STARTED, setting callbacks again through kind 9 fails with an
        // AssertionError, which the catch below expects.
        source.state = AudioSource.State.STARTED;
        try {
            new TaggedRunnable(source, callback, DIRECT, 9).run();
            fail();
        } catch (AssertionError expected) {
        }

        AudioInput input = new AudioInput();
        input.delegate = new AudioInput();
        callback.ValueCallback valueCallback = new callback.ValueCallback() {};
        // Kind 10 on an AudioInput forwards the value callback to its delegate input rather than
        // keeping it on the outer object.
        new TaggedRunnable(input, valueCallback, DIRECT, 10).run();
        assertSame(valueCallback, input.delegate.callback);
    }

    @Test
    public void finishesEncoderStopAndRestartsPendingStart() throws Exception {
        // Registers a Robolectric fake encoder for the MIME type whose codec copies each input
        // buffer straight to output, so createEncoderByType below returns a usable codec.
        ShadowMediaCodec.addEncoder("video/avc", new ShadowMediaCodec.CodecConfig(64, 64, (in, out) -> out.put(in)));
        MediaCodec codec = MediaCodec.createEncoderByType("video/avc");
        EncoderImpl encoder = new EncoderImpl(codec, MediaFormat.createVideoFormat("video/avc", 64, 48), new ByteBufferInput());
        encoder.restartCodec();
        encoder.setState(5);
        List<String> ran = new ArrayList<>();
        // With the encoder in state 5, kind 11 runs the given Runnable once, moves the encoder to
        // state 2 and leaves it unflushed.
        new TaggedRunnable(encoder, new ArrayList<>(), (Runnable) () -> ran.add("done"), 11).run();
        assertEquals(List.of("done"), ran);
        assertEquals(2, encoder.state);
        assertFalse(encoder.flushed);
        // A non-negative index shows the codec accepts input again after the stop finished.
        assertTrue(codec.dequeueInputBuffer(0) >= 0);
    }

    @Test
    public void addsObserverAndNotifiesInputListener() {
        StateObservable observable = new StateObservable("v");
        List<Object> seen = new ArrayList<>();
        core.ValueObserver observer = seen::add;
        // Kind 12 stores the observer with its executor and delivers the current value "v" to it
        // right away.
        new TaggedRunnable(observable, observer, DIRECT, 12).run();
        assertSame(DIRECT, observable.observers.get(observer));
        assertEquals(List.of("v"), seen);

        EncoderImpl encoder = new EncoderImpl(null, null, null);
        InputListener listener = () -> seen.add("ready");
        new TaggedRunnable(new EncoderInput(encoder), listener, DIRECT, 13).run();
        // This executor rejects the task; the listener is not notified and no exception escapes
        // run().
        new TaggedRunnable(new EncoderInput(encoder), listener, (Executor) r -> {
            throw new RejectedExecutionException();
        }, 13).run();
        // At state 8 kind 13 skips notifying, so across the three runs only the first one adds
        // "ready", giving the list ["v", "ready"].
        encoder.state = 8;
        new TaggedRunnable(new EncoderInput(encoder), listener, DIRECT, 13).run();
        assertEquals(List.of("v", "ready"), seen);
    }

    @Test
    public void emojiFontLoadFailsWithoutProvider() {
        AtomicReference<Throwable> failure = new AtomicReference<>();
        LoadCallback callback = new LoadCallback() {
            public void onLoaded(Object fontData) {}

            public void onFailed(Throwable throwable) {
                failure.set(throwable);
            }
        };
        ThreadPoolExecutor pool = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        support.FontLoaderHost host = new support.FontLoaderHost(RuntimeEnvironment.getApplication());
        // The test application has no font provider, so kind 14 reports the failure to the
        // callback and shuts the pool down.
        new TaggedRunnable(host, callback, (Object) pool, 14).run();
        assertEquals("EmojiCompat font provider not available on this device.", failure.get().getMessage());
        assertTrue(pool.isShutdown());
    }

    @Test
    public void endsTransitionAndReadsScreenBounds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        View view = new View(activity);
        container.addView(view, new FrameLayout.LayoutParams(100, 50));
        activity.setContentView(container);
        androidx.fragment.app.d2_2 operation = new androidx.fragment.app.d2_2(new androidx.fragment.app.j0_2());
        androidx.fragment.app.f_2 effect = new androidx.fragment.app.f_2(new androidx.fragment.app.e_2(operation));
        operation.effects.add(effect);
        container.startViewTransition(view);
        // Kind 15 ends the view transition on the container and finishes the effect, which marks
        // its operation completed.
        new TaggedRunnable(container, view, effect, 15).run();
        assertTrue(operation.completed);

        // Draining the main looper lets the pending layout run so the view has its 100 by 50 size
        // and a screen position.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        Rect rect = new Rect();
        new TaggedRunnable(new androidx.fragment.app.x1_2(), view, rect, 17).run();
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // Kind 17 fills the rect with the view's on-screen bounds: its screen location as the
        // top-left corner, widened by 100 and 50.
        assertEquals(new Rect(at[0], at[1], at[0] + 100, at[1] + 50), rect);
    }

    /**
     * Builds a Bundle from alternating key and value strings; bundle("error", "access_denied")
     * gives one entry, and an odd number of strings fails at pairs[i + 1].
     */
    private static Bundle bundle(String... pairs) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) {
            bundle.putString(pairs[i], pairs[i + 1]);
        }
        return bundle;
    }

    @Test
    public void finishesWebAndNativeLogins() {
        LoginRequest request = new LoginRequest(Collections.singleton("email"));
        WebLoginHandler web = new WebLoginHandler();
        new TaggedRunnable(web, request, bundle("access_token", "t"), 19).run();
        assertEquals("t", web.accessToken);
        // An error bundle makes kind 19 clear the token stored by the previous run and record a
        // PkceException as the failure.
        new TaggedRunnable(web, request, bundle("error", "access_denied"), 19).run();
        assertNull(web.accessToken);
        assertTrue(web.failure instanceof app.auth.PkceException);

        NativeLoginHandler handler = new NativeLoginHandler();
        new TaggedRunnable(handler, request, bundle("access_token", "t"), 20).run();
        assertEquals("t", handler.accessToken);
        // Kind 20 copies error_type, error_message and error_code from the bundle into separate
        // fields.
        new TaggedRunnable(handler, request, bundle("error_code", "190", "error_type", "OAuthException", "error_message", "expired"), 20).run();
        assertEquals(List.of("OAuthException", "expired", "190"), Arrays.asList(handler.errorType, handler.errorMessage, handler.errorCode));
    }

    @Test
    public void setsPeriodQueueFromPlayer() {
        PlaybackEventCollector collector = new PlaybackEventCollector();
        PlayerImpl player = new PlayerImpl();
        // The player's timeline holds both uids, so each period can be looked up when the queue is
        // built.
        player.timeline = List.of("u1", "u2");
        collector.player = player;
        PeriodId p1 = new PeriodId("u1", 1);
        PeriodId p2 = new PeriodId("u2", 2);
        com.google.common.collect.m0_2 periods = new com.google.common.collect.m0_2().a(p1).a(p2);
        // Kind 21 replaces the tracker queue with [p1, p2], treats p1 as first and current,
        // selects p2 and keeps one timeline entry per period.
        new TaggedRunnable(new player.ListenerBridge(collector), periods, p2, 21).run();
        PeriodTracker tracker = collector.periodTracker;
        assertEquals(List.of(p1, p2), tracker.periodQueue);
        assertSame(p1, tracker.firstPeriod);
        assertSame(p2, tracker.selectedPeriod);
        assertSame(p1, tracker.currentPeriod);
        assertEquals(2, tracker.periodTimelines.size());
    }

    @Test
    public void sendsFormatEventsToCollectorListeners() {
        PlaybackEventCollector collector = new PlaybackEventCollector();
        PlayerImpl player = new PlayerImpl();
        player.eventCollector = collector;
        ComponentListener listener = new ComponentListener(player);
        events.ListenerHolder holder = new events.ListenerHolder(listener);
        new TaggedRunnable(holder, new player.TrackFormat(), new decoder.ReuseEvaluation(), 22).run();
        // Kinds 22 and 28 each record an event context in the collector, under keys 1009 and 1017
        // respectively.
        new TaggedRunnable(new render.VideoEventDispatcher(listener), new player.TrackFormat(), new decoder.ReuseEvaluation(), 28).run();
        assertTrue(collector.eventTimes.get(1009) instanceof app.media.EventContext);
        assertTrue(collector.eventTimes.get(1017) instanceof app.media.EventContext);
        // Once the listener list is not empty, the same kind 22 call throws NullPointerException.
        collector.listeners.add(new Object());
        try {
            new TaggedRunnable(holder, new player.TrackFormat(), new decoder.ReuseEvaluation(), 22).run();
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void passesDrmAndLoadEventsToListener() {
        List<Object> events = new ArrayList<>();
        RecordingListener listener = new RecordingListener(events);
        PeriodId period = new PeriodId("u", 0);
        Exception error = new Exception("drm");
        new TaggedRunnable(new drm.DrmEventTarget(3, period), listener, error, 23).run();
        source.MediaLoadData data = new source.MediaLoadData();
        new TaggedRunnable(new source.SourceEventTarget(3, period), listener, data, 24).run();
        // Kinds 23 and 24 each pass the window index 3 and the period along with the error or load
        // data, so the six entries appear in call order.
        assertEquals(List.of(3, period, error, 3, period, data), events);
    }

    @Test
    public void storesChannelMessageAndWritesBytes() {
        ChannelController controller = new ChannelController();
        ConnectionState state = new ConnectionState(controller);
        controller.state = state;
        Payload payload = new Payload(new byte[]{1});
        // Kind 26 records the channel name on the connection state and stores the payload under
        // message id 7 in both the registry store and the published map.
        new TaggedRunnable(new ConnectionTask(controller), "chan", new Message(7, payload), 26).run();
        assertEquals("chan", state.name);
        assertSame(payload, controller.registry.store.entries.get(7));
        assertSame(payload, controller.published.get(7));

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Kind 27 writes the given bytes to the stream; two bytes in means out.size() is 2.
        new TaggedRunnable(new StreamWriter(out, new WriterSession()), new byte[]{1, 2}, (Object) null, 27).run();
        assertEquals(2, out.size());
        OutputStream broken = new OutputStream() {
            public void write(int b) throws IOException {
                throw new IOException("closed");
            }
        };
        WriterSession session = new WriterSession();
        session.listener = new Object();
        // Writing to a stream that throws IOException returns from run() normally when the session
        // has a listener; the test passes by not throwing.
        new TaggedRunnable(new StreamWriter(broken, session), new byte[]{1}, (Object) null, 27).run();
    }

    @Test
    public void persistsNonFatalEventForOpenSession() throws Exception {
        File root = Files.createTempDirectory("crash").toFile();
        SessionReportPersister persister = new SessionReportPersister(root);
        CrashHandler handler = new CrashHandler();
        CrashReporter reporter = new CrashReporter(new CrashController(handler, persister));
        new TaggedRunnable(reporter, new IllegalStateException("boom"), Collections.singletonMap("k", "v"), 3).run();
        // With no session directories under root, kind 3 persists nothing.
        assertEquals(0, persister.eventCount);

        new File(root, "s0").mkdir();
        new File(root, "s1").mkdir();
        // Whole seconds, truncated, so an event stamped within the same second still passes the
        // timestamp check.
        long before = System.currentTimeMillis() / 1000;
        new TaggedRunnable(reporter, new IllegalStateException("boom"), Collections.singletonMap("k", "v"), 29).run();
        File[] files = new File(root, "s1").listFiles();
        // Of the two sessions s0 and s1, kind 29 writes its single event file into s1.
        assertEquals(1, files.length);
        JSONObject event = new JSONObject(new String(Files.readAllBytes(files[0].toPath()), "UTF-8"));
        assertEquals("error", event.getString("type"));
        assertEquals("boom", event.getString("message"));
        assertEquals("v", event.getJSONObject("keys").getString("k"));
        assertTrue(event.getLong("timestamp") >= before);

        handler.handlingException.set(true);
        // While the handler is already handling an exception, kind 3 adds nothing; the count stays
        // at the one event from kind 29.
        new TaggedRunnable(reporter, new IllegalStateException("boom"), (Object) null, 3).run();
        assertEquals(1, persister.eventCount);
    }

    /**
     * Appends the index, period and error or data of the two callbacks under test to a shared
     * list; every other callback is a no-op, so it leaves the list unchanged.
     */
    static class RecordingListener implements drm.DrmEventListener, source.SourceEventListener {
        final List<Object> events;

        RecordingListener(List<Object> events) {
            this.events = events;
        }

        public void onDrmSessionManagerError(int w, PeriodId id, Exception error) {
            events.addAll(List.of(w, id, error));
        }

        public void onDownstreamFormatChanged(int w, PeriodId id, LoadData data) {
            events.addAll(List.of(w, id, data));
        }

        public void onDrmSessionAcquired(int w, PeriodId id) {}
        public void onDrmSessionReleased(int w, PeriodId id) {}
        public void onDrmKeysLoaded(int w, PeriodId id) {}
        public void onDrmKeysRestored(int w, PeriodId id) {}
        public void onDrmSessionsReleased() {}
        public void onDrmStateChanged(int w, PeriodId id, int state) {}
        public void onDrmSessionStateReleased(int w, PeriodId id) {}
        public void onLoadStarted(int w, PeriodId id, source.LoadInfo info, LoadData data) {}
        public void onLoadCompleted(int w, PeriodId id, source.LoadInfo info, LoadData data) {}
        public void onLoadCanceled(int w, PeriodId id, source.LoadInfo info, LoadData data) {}
        public void onLoadError(int w, PeriodId id, source.LoadInfo info, LoadData data, IOException e, boolean c) {}
        public void onUpstreamDiscarded(int w, PeriodId id, LoadData data) {}
    }
}
