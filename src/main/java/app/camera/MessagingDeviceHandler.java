/*
 * Packs several unrelated callbacks into one type, choosing each behaviour by kind and recasting
 * the three Object fields to suit it. Kind 0 answers a getDeviceInfo method call with a map of
 * build, version, feature and memory data. On the messaging side, startIsolate posts start-up work
 * to the main thread. The Dart side's initialized call then reaches onIsolateInitialized, which
 * drains the service's pending intents through handleBackgroundIntent. The future callbacks
 * release surfaces, complete a completer or hand a surface status to a consumer.
 */
package app.camera;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.provider.Settings;
import android.util.Log;
import android.view.Surface;

import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class MessagingDeviceHandler implements j0.d_2, jh.o_2 {
    /** Selects the behaviour of the callbacks below; the other fields hold different objects per kind. */
    public final int kind;
    /**
     * Depends on the constructor: a PackageManager for kind 0, an AtomicBoolean readiness flag
     * from the no-argument constructor, a Surface for kind 2, or any object from the general
     * constructor. Each callback casts it to the type its branch needs.
     */
    public final Object predicate;
    /**
     * Kind 0 stores an ActivityManager here and kind 2 a consumer. handleBackgroundIntent sends
     * through it as a jh.q_2, and the cancellation branch of onFailure treats it as an e9.b_2.
     */
    public Object trampoline;
    /**
     * Kind 0 keeps a ContentResolver here. handleBackgroundIntent returns early while it is null,
     * and startIsolate refuses to start again once it is not.
     */
    public Object dispatcher;

    public MessagingDeviceHandler() {
        kind = 1;
        predicate = new AtomicBoolean(false);
    }

    /**
     * Passes a background message on to Dart.
     *
     * @param intent Intent containing the "notification" extra. The extra is a RemoteMessage that
     *     is converted into a Map object.
     */
    public void handleBackgroundIntent(Intent intent, CountDownLatch countDownLatch) {
        // With no handler registered the message is logged and dropped; the latch, if any, is not
        // touched here.
        if (dispatcher == null) {
            Log.i(
                    "FLTFireBGExecutor",
                    "A background message could not be handled in Dart as no onBackgroundMessage handler has been registered.");
            return;
        }

        // A reply callback exists only when the caller waits on a latch; intents drained by
        // onIsolateInitialized pass null and get none.
        final jg.f_2 replyCallback =
                countDownLatch != null ? new jg.f_2(3, this, countDownLatch) : null;

        byte[] notification = intent.getByteArrayExtra("notification");
        if (notification != null) {
            final Parcel parcel = Parcel.obtain();
            try {
                // The extra is a marshalled Parcel, and unmarshall leaves the read position at the
                // end, so it is reset to 0 before the message is read back.
                parcel.unmarshall(notification, 0, notification.length);
                parcel.setDataPosition(0);
                qa.x_2 remoteMessage =
                        qa.x_2.CREATOR.createFromParcel(parcel);
                HashMap remoteMessageMap = g9.i_2.E(remoteMessage);
                ((jh.q_2) trampoline).a(
                        "MessagingBackground#onMessage", new ph.d_2(this, remoteMessageMap), replyCallback);
            } finally {
                // Recycled in finally so the pooled Parcel goes back even if reading or sending
                // throws.
                parcel.recycle();
            }
        } else {
            Log.e(
                    "FLTFireBGExecutor",
                    "RemoteMessage byte array not found in Intent.");
        }
    }

    /** Marks the isolate as ready and handles every intent queued until now. */
    public void onIsolateInitialized() {
        ((AtomicBoolean) predicate).set(true);
        Log.i("FLTFireMsgService", "FlutterFirebaseMessagingBackgroundService started!");
        List pending = FlutterFirebaseMessagingBackgroundService.h;
        // Iterating and clearing under the list's monitor means code synchronizing on the same
        // list cannot add an intent that gets cleared without being handled.
        synchronized (pending) {
            for (Intent intent : (List<Intent>) pending) {
                // Dispatches through the service's static handler rather than this instance, with
                // no latch.
                FlutterFirebaseMessagingBackgroundService.i.handleBackgroundIntent(intent, null);
            }
            FlutterFirebaseMessagingBackgroundService.h.clear();
        }
    }

    public void runPendingTask() {
        // Success path. Kind 0 releases the surface before its texture, and kind 1 completes
        // predicate with null. Kind 2 reports status 0 for the surface to the consumer, and other
        // kinds complete predicate with trampoline.
        switch (kind) {
            case 0:
                ((Surface) predicate).release();
                ((SurfaceTexture) trampoline).release();
                return;
            case 1:
                kc.s_2.g(null, ((g1.i_2) predicate).b(null));
                return;
            case 2:
                ((s1.a_2) trampoline).accept(new c0.j_2(0, (Surface) predicate));
                return;
            default:
                ((g1.i_2) predicate).b((c0.v_2) trampoline);
                return;
        }
    }

    /** Starts the background isolate on the main thread unless one is already running. */
    public void startIsolate(long handle, bh.k_2 args) {
        // A non-null dispatcher means start-up already ran, so a second call only logs.
        if (dispatcher != null) {
            Log.e("FLTFireBGExecutor", "Background isolate already started.");
            return;
        }

        eh.d_2 loader = (eh.d_2) f4.h_2.D().a;
        // The start-up task runs on the main looper and receives this handler along with the
        // loader, args and handle.
        Handler handler =
                new Handler(
                        Looper.getMainLooper());
        handler.post(
                new w.h_2(
                        this,
                        loader,
                        handler,
                        args,
                        handle,
                        2));
    }

    @Override
    public void onFailure(Throwable th) {
        switch (kind) {
            case 0:
                // Kind 0 futures are expected never to fail, so any failure is rethrown wrapped.
                throw new IllegalStateException(
                        "Future should never fail. Did it get completed by GC?", th);
            case 1:
                // A c0.x1_2 failure cancels trampoline without interrupting; any other failure
                // completes predicate with null, as success does.
                kc.s_2.g(null, th instanceof c0.x1_2
                        ? ((e9.b_2) trampoline).cancel(false)
                        : ((g1.i_2) predicate).b(null));
                return;
            case 2:
                // Reports status 1 for the surface, against 0 on success, after checking that the
                // cause is a c0.x1_2.
                kc.s_2.g("Camera surface session should only fail with request cancellation. Instead failed due to:\n"
                        + th, th instanceof c0.x1_2);
                ((s1.a_2) trampoline).accept(new c0.j_2(1, (Surface) predicate));
                return;
            default:
                ((g1.i_2) predicate).d(th);
                return;
        }
    }

    @Override
    public void onMethodCall(jh.n_2 call, jh.p_2 result) {
        switch (kind) {
            case 0:
                // Kind 0 answers only getDeviceInfo; every other method name goes to b().
                if (call.a.equals("getDeviceInfo")) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("board", Build.BOARD);
                    map.put("bootloader", Build.BOOTLOADER);
                    String brand = Build.BRAND;
                    map.put("brand", brand);
                    String device = Build.DEVICE;
                    map.put("device", device);
                    map.put("display", Build.DISPLAY);
                    String fingerprint = Build.FINGERPRINT;
                    map.put("fingerprint", fingerprint);
                    String hardware = Build.HARDWARE;
                    map.put("hardware", hardware);
                    map.put("host", Build.HOST);
                    map.put("id", Build.ID);
                    String manufacturer = Build.MANUFACTURER;
                    map.put("manufacturer", manufacturer);
                    String model = Build.MODEL;
                    map.put("model", model);
                    String product = Build.PRODUCT;
                    map.put("product", product);
                    // The device name setting is read only on API 25 and up, so older devices have
                    // no name key at all.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                        map.put("name", Settings.Global.getString((ContentResolver) dispatcher, "device_name"));
                    }
                    String[] abis32 = Build.SUPPORTED_32_BIT_ABIS;
                    // Each ABI array is copied with Arrays.copyOf, so F receives a copy rather
                    // than the Build array itself.
                    map.put("supported32BitAbis", f9.a_2.F(Arrays.copyOf(abis32, abis32.length)));
                    String[] abis64 = Build.SUPPORTED_64_BIT_ABIS;
                    map.put("supported64BitAbis", f9.a_2.F(Arrays.copyOf(abis64, abis64.length)));
                    String[] abis = Build.SUPPORTED_ABIS;
                    map.put("supportedAbis", f9.a_2.F(Arrays.copyOf(abis, abis.length)));
                    map.put("tags", Build.TAGS);
                    map.put("type", Build.TYPE);
                    // Emulator detection from the build properties
                    map.put("isPhysicalDevice",
                            !(StringsKt.startsWith(brand, "generic", false) && StringsKt.startsWith(device, "generic", false)
                            || StringsKt.startsWith(fingerprint, "generic", false) || StringsKt.startsWith(fingerprint, "unknown", false)
                            || StringsKt.contains(hardware, "goldfish", false) || StringsKt.contains(hardware, "ranchu", false)
                            || StringsKt.contains(model, "google_sdk", false) || StringsKt.contains(model, "Emulator", false)
                            || StringsKt.contains(model, "Android SDK built for x86", false)
                            || StringsKt.contains(manufacturer, "Genymotion", false) || StringsKt.contains(product, "sdk", false)
                            || StringsKt.contains(product, "vbox86p", false) || StringsKt.contains(product, "emulator", false)
                            || StringsKt.contains(product, "simulator", false)));
                    // Features with a null name are dropped first, so systemFeatures holds names
                    // only; the second list is presized to the filtered count.
                    FeatureInfo[] systemAvailableFeatures = ((PackageManager) predicate).getSystemAvailableFeatures();
                    ArrayList<FeatureInfo> namedFeatures = new ArrayList<>();
                    for (FeatureInfo info : systemAvailableFeatures) {
                        if (info.name != null) {
                            namedFeatures.add(info);
                        }
                    }
                    ArrayList<String> featureNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(namedFeatures, 10));
                    for (FeatureInfo info : namedFeatures) {
                        featureNames.add(info.name);
                    }
                    map.put("systemFeatures", featureNames);
                    HashMap<String, Object> version = new HashMap<>();
                    int sdkInt = Build.VERSION.SDK_INT;
                    version.put("baseOS", Build.VERSION.BASE_OS);
                    version.put("previewSdkInt", Build.VERSION.PREVIEW_SDK_INT);
                    version.put("securityPatch", Build.VERSION.SECURITY_PATCH);
                    version.put("codename", Build.VERSION.CODENAME);
                    version.put("incremental", Build.VERSION.INCREMENTAL);
                    version.put("release", Build.VERSION.RELEASE);
                    version.put("sdkInt", sdkInt);
                    map.put("version", version);
                    map.put("isLowRamDevice", ((ActivityManager) trampoline).isLowRamDevice());
                    // Stays "unknown" when getSerial throws SecurityException on API 26 and up;
                    // older releases read Build.SERIAL instead.
                    String serial = "unknown";
                    if (sdkInt >= 26) {
                        try {
                            serial = Build.getSerial();
                        } catch (SecurityException e) {
                            // without the permission the serial stays "unknown"
                        }
                    } else {
                        serial = Build.SERIAL;
                    }
                    map.put("serialNumber", serial);
                    ((jg.f_2) result).c(map);
                } else {
                    ((jg.f_2) result).b();
                }
                return;
            default:
                // Every kind other than 0 serves the background-messaging channel: the initialized
                // call drains the queued intents, then replies true.
                if (call.a.equals("MessagingBackground#initialized")) {
                    onIsolateInitialized();
                    ((jg.f_2) result).c(Boolean.TRUE);
                } else {
                    ((jg.f_2) result).b();
                }
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        runPendingTask();
    }

    /**
     * Device-info role: the three services go into predicate, trampoline and dispatcher, in that
     * order.
     */
    public MessagingDeviceHandler(PackageManager packageManager, ActivityManager activityManager, ContentResolver contentResolver) {
        kind = 0;
        this.predicate = packageManager;
        this.trampoline = activityManager;
        this.dispatcher = contentResolver;
    }

    /**
     * General form for the other kinds; dispatcher comes first here, unlike the field order.
     */
    public MessagingDeviceHandler(Object dispatcher, Object predicate, Object trampoline, int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.predicate = predicate;
        this.trampoline = trampoline;
    }

    /**
     * Surface role: the consumer gets a status for this surface from onSuccess or onFailure.
     */
    public MessagingDeviceHandler(s1.a_2 consumer, Surface surface) {
        kind = 2;
        trampoline = consumer;
        predicate = surface;
    }
}
