package app.camera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.FeatureInfo;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.provider.Settings;
import android.view.Surface;
import app.context.AppContextProvider;
import camerax.CameraCore;
import concurrent.ResultCompleter;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;
import io.flutter.view.FlutterCallbackInformation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class MessagingDeviceHandlerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void getDeviceInfoReportsBuildAndSettings() {
        ShadowBuild.setFingerprint("generic/x");
        ShadowBuild.setSerial("S1");
        Settings.Global.putString(app.getContentResolver(), "device_name", "Pixel");
        FeatureInfo feature = new FeatureInfo();
        feature.name = "f1";
        shadowOf(app.getPackageManager()).addSystemAvailableFeature(feature);
        shadowOf(app.getPackageManager()).addSystemAvailableFeature(new FeatureInfo());
        MessagingDeviceHandler handler = new MessagingDeviceHandler(app.getPackageManager(),
                (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE), app.getContentResolver());
        jg.f_2 result = new jg.f_2(0, null, null);
        handler.onMethodCall(new jh.n_2("getDeviceInfo", null), result);
        Map map = (Map) result.result;
        assertEquals(false, map.get("isPhysicalDevice"));
        assertEquals("Pixel", map.get("name"));
        assertEquals("S1", map.get("serialNumber"));
        assertEquals(35, ((Map) map.get("version")).get("sdkInt"));
        assertEquals(Arrays.asList("f1"), map.get("systemFeatures"));
        handler.onMethodCall(new jh.n_2("other", null), result);
        assertTrue(result.notImplemented);
    }

    @Test
    public void backgroundIntentGoesToDartAndReplyCountsLatchDown() {
        MessagingDeviceHandler handler = new MessagingDeviceHandler();
        FlutterEngine engine = started(handler);
        CountDownLatch latch = new CountDownLatch(1);
        handler.handleBackgroundIntent(messageIntent(), latch);
        jh.n_2 call = (jh.n_2) engine.outgoing.get(0)[1];
        assertEquals("MessagingBackground#onMessage", call.a);
        Map message = (Map) ((Map) call.b).get("message");
        assertEquals("m1", message.get("messageId"));
        assertEquals("v", ((Map) message.get("data")).get("k"));
        ((jg.f_2) engine.outgoing.get(0)[2]).c(null);
        assertEquals(0, latch.getCount());

        new MessagingDeviceHandler().handleBackgroundIntent(messageIntent(), latch);
        handler.handleBackgroundIntent(new Intent(), latch);
        assertEquals(1, engine.outgoing.size());
    }

    @Test
    public void initializedCallReplaysQueuedIntents() {
        MessagingDeviceHandler handler = new MessagingDeviceHandler();
        FlutterEngine engine = started(handler);
        FlutterFirebaseMessagingBackgroundService.i = handler;
        FlutterFirebaseMessagingBackgroundService.h.add(messageIntent());
        FlutterFirebaseMessagingBackgroundService.h.add(messageIntent());
        jg.f_2 result = new jg.f_2(0, null, null);
        handler.onMethodCall(new jh.n_2("MessagingBackground#initialized", null), result);
        assertEquals(Boolean.TRUE, result.result);
        assertEquals(2, engine.outgoing.size());
        assertTrue(FlutterFirebaseMessagingBackgroundService.h.isEmpty());
        handler.onMethodCall(new jh.n_2("x", null), result);
        assertTrue(result.notImplemented);
    }

    @Test
    public void startIsolatePostsEngineStartToMainLooper() {
        AppContextProvider.context = app;
        MessagingDeviceHandler handler = new MessagingDeviceHandler();
        FlutterCallbackInformation callback = new FlutterCallbackInformation("cb", "", "lib");
        FlutterCallbackInformation.registered.put(7L, callback);
        handler.startIsolate(7L, new bh.k_2(new String[]{"--a"}));
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
        shadowOf(Looper.getMainLooper()).idle();
        FlutterEngine engine = (FlutterEngine) handler.dispatcher;
        assertSame(handler, engine.handlers.get("plugins.flutter.io/firebase_messaging_background"));
        assertSame(callback, engine.dartCallback[1]);
        handler.startIsolate(7L, null);
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void futureCallbacksActPerKind() {
        ResultCompleter completer = new ResultCompleter();
        CameraCore core = new CameraCore();
        new MessagingDeviceHandler(null, completer, core, 3).onSuccess("ignored");
        assertSame(core, completer.value);
        ResultCompleter failed = new ResultCompleter();
        Exception error = new IllegalStateException();
        new MessagingDeviceHandler(null, failed, core, 3).onFailure(error);
        assertSame(error, failed.failure);

        ResultCompleter future = new ResultCompleter();
        ResultCompleter released = new ResultCompleter();
        new MessagingDeviceHandler(null, released, future, 1).onFailure(new c0.x1_2());
        assertTrue(future.isCancelled());
        new MessagingDeviceHandler(null, released, future, 1).onFailure(error);
        assertTrue(released.isDone());
        assertNull(released.value);

        Surface surface = new Surface(new SurfaceTexture(0));
        List<Object> results = new ArrayList<>();
        new MessagingDeviceHandler(results::add, surface).onSuccess(null);
        new MessagingDeviceHandler(results::add, surface).onFailure(new c0.x1_2());
        assertEquals(0, ((c0.j_2) results.get(0)).a);
        assertEquals(1, ((c0.j_2) results.get(1)).a);
        assertThrows(IllegalStateException.class, () -> new MessagingDeviceHandler(results::add, surface).onFailure(error));

        new MessagingDeviceHandler(null, surface, new SurfaceTexture(0), 0).onSuccess(null);
        assertFalse(surface.isValid());
        assertThrows(IllegalStateException.class, () -> new MessagingDeviceHandler(null, surface, null, 0).onFailure(error));
    }

    private FlutterEngine started(MessagingDeviceHandler handler) {
        AppContextProvider.context = app;
        FlutterEngine engine = new FlutterEngine(app, new String[0]);
        handler.dispatcher = engine;
        handler.trampoline = new jh.q_2(engine, "bg");
        return engine;
    }

    private static Intent messageIntent() {
        Bundle bundle = new Bundle();
        bundle.putString("google.message_id", "m1");
        bundle.putString("k", "v");
        Parcel parcel = Parcel.obtain();
        new qa.x_2(bundle).writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return new Intent().putExtra("notification", bytes);
    }
}
