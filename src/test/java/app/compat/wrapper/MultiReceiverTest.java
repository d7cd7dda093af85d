/*
 * Robolectric tests that drive MultiReceiver, ReceiverRegistrar and ItemClickHandler with
 * hand-built targets and check what each receiver kind does. Each test wraps one target in a
 * MultiReceiver, sometimes with an integer kind. It calls onReceive directly or through a real
 * broadcast, then inspects the target, the shadow application or a singleton store. Work posted to
 * a handler only runs once idle() drains the main looper, so those assertions come after it.
 * Several tests touch process-wide state such as BuildVersion.sdkInt, WifiResultStore and the
 * shadow connectivity manager; some reset it first or restore it in a finally block.
 */
package app.compat.wrapper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import android.media.*;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.*;
import app.cache.WifiScanCache;
import cache.WifiResultStore;
import callbacks.ScanResultCallback;
import codec.CodecCapabilitiesException;
import com.facebook.*;
import com.google.firebase.messaging.FirebaseMessaging;
import filter.WifiScanWorker;
import java.util.*;
import network.*;
import onlywifi.OnlyWifiWorker;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import plugin.tasks.FirebaseSyncHolder;
import profile.*;
import tracker.WifiScanHolder;

@RunWith(RobolectricTestRunner.class)
public class MultiReceiverTest {
    /**
     * The same application backs every helper, so registered() counts receivers registered on it
     * by any code under test, not only by the test itself.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Drains tasks posted to the main looper so that effects delivered through a handler are
     * visible to the assertions that follow.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Counts the receivers the shadow application currently holds; registerReceiver and
     * unregisterReceiver on a registrar move this number.
     */
    private int registered() {
        return shadowOf(app).getRegisteredReceivers().size();
    }

    /**
     * Test subclass that counts onEvent calls, reports a maximum of one and hands back the filter
     * stored in its field; the codec constructor leaves that filter null.
     */
    static class Registrar extends ReceiverRegistrar {
        int events;
        IntentFilter filter;

        Registrar(IntentFilter filter) {
            super(new CompatDelegate(RuntimeEnvironment.getApplication()));
            this.filter = filter;
        }

        /**
         * Forwards the codec and mime to the superclass; the codec test shows this throws
         * CodecCapabilitiesException when the codec does not list the mime.
         */
        Registrar(MediaCodecInfo info, String mime) throws CodecCapabilitiesException {
            super(info, mime);
        }

        public void onEvent() {
            events++;
        }

        public int getMaxSupportedCount() {
            return 1;
        }

        public IntentFilter createIntentFilter() {
            return filter;
        }
    }

    @Test
    public void registrarKeepsAtMostOneReceiver() {
        Registrar registrar = new Registrar(new IntentFilter("A"));
        // The second registerReceiver call must not add another receiver, so the count checked
        // below stays at one.
        registrar.registerReceiver();
        registrar.registerReceiver();
        assertEquals(1, registered());
        // A real broadcast of the filter's action reaches onEvent only after the looper is idled,
        // giving exactly one event.
        app.sendBroadcast(new Intent("A"));
        idle();
        assertEquals(1, registrar.events);
        registrar.unregisterReceiver();
        // Unregistering a second time must not throw.
        registrar.unregisterReceiver();
        // Both a null filter and a filter with no actions must end with zero registered receivers,
        // so neither of them registers anything.
        new Registrar(null).registerReceiver();
        new Registrar(new IntentFilter()).registerReceiver();
        assertEquals(0, registered());
    }

    @Test
    public void activityKindsFinishOrRelaunch() {
        CustomTabActivity tab = Robolectric.buildActivity(CustomTabActivity.class).create().get();
        // Kind 2 finishes the activity it was given.
        new MultiReceiver(tab, 2).onReceive(app, new Intent());
        assertTrue(tab.isFinishing());
        CustomTabMainActivity main = Robolectric.buildActivity(CustomTabMainActivity.class).create().get();
        // Kind 3 starts a new activity from the main activity, with CustomTabMainActivity.h as its
        // action and the f extra copied from the received intent.
        new MultiReceiver(main, 3).onReceive(app, new Intent().putExtra(CustomTabMainActivity.f, "u"));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(CustomTabMainActivity.h + " u", started.getAction() + " " + started.getStringExtra(CustomTabMainActivity.f));
        // Both bits of the mask must be set on the started intent; other flags may also be
        // present.
        assertEquals(0x24000000, started.getFlags() & 0x24000000);
        io.flutter.plugins.urllauncher.WebViewActivity web = Robolectric.buildActivity(io.flutter.plugins.urllauncher.WebViewActivity.class).create().get();
        // Kind 12 finishes the web view activity, whatever action the intent carries.
        new MultiReceiver(web, 12).onReceive(app, new Intent("close action"));
        assertTrue(web.isFinishing());
    }

    @Test
    public void forwardPostAndSimKinds() {
        List<Object> seen = new ArrayList<>();
        Intent intent = new Intent("x");
        // Kind 1 hands the intent to the IntentHandler, which here appends it to seen.
        new MultiReceiver((events.IntentHandler) seen::add, 1).onReceive(app, intent);
        ui.ReceiverOwner owner = new ui.ReceiverOwner(new Handler(Looper.getMainLooper()));
        // The ReceiverOwner constructor posts its refresh to the handler, so the count is still
        // zero until idle() runs.
        new MultiReceiver(owner).onReceive(app, intent);
        assertEquals(0, owner.refreshCount);
        crowd.SimStateHandler sim = new crowd.SimStateHandler(new Handler(Looper.getMainLooper(), msg -> seen.add(msg.what)));
        // Kind 9 with the SIM state action sends a message whose what is 2. The call with another
        // action sends nothing, so seen ends as the intent followed by 2.
        new MultiReceiver(sim, 9).onReceive(app, new Intent("android.intent.action.SIM_STATE_CHANGED"));
        new MultiReceiver(sim, 9).onReceive(app, new Intent("other"));
        idle();
        assertEquals(1, owner.refreshCount);
        assertEquals(List.of(intent, 2), seen);
    }

    @Test
    public void profileChangeUnregistersOnceStoresAndNotifies() {
        broadcast.LocalBroadcaster broadcaster = new broadcast.LocalBroadcaster();
        // A MultiReceiver with a null target and kind 0 only serves as the receiver object that
        // the profile change must unregister.
        BroadcastReceiver service = new MultiReceiver(null, 0);
        broadcaster.registerReceiver(service, new IntentFilter("p"));
        int[] notified = {0};
        WifiScanHolder holder = new WifiScanHolder(service, broadcaster, new util.HeaderMap(0), new session.ProfileCallbackHolder(() -> notified[0]++));
        // The holder starts active so the test can see the profile change clear it.
        holder.active = true;
        UserProfile profile = new UserProfile("1", "n");
        // The profile-changed action unregisters the service from the broadcaster, marks the
        // holder inactive, caches the extra profile in ProfileStore and calls the callback. The
        // unrelated action that follows must change nothing, so notified stays at 1.
        new MultiReceiver(holder).onReceive(app, new Intent("com.facebook.sdk.ACTION_CURRENT_PROFILE_CHANGED").putExtra("com.facebook.sdk.EXTRA_NEW_PROFILE", profile));
        new MultiReceiver(holder).onReceive(app, new Intent("other"));
        assertTrue(broadcaster.receivers.isEmpty() && !holder.active);
        assertSame(profile, ProfileStore.Companion.getInstance().cachedProfile);
        assertEquals(1, notified[0]);
    }

    /**
     * Sets the active network (none when type is negative) and the reported SDK level, then
     * returns what a MultiReceiver writes into a fresh holder. The holder is preset to -1, so a
     * value left unwritten also shows as -1.
     */
    private int networkType(int type, int subtype, int sdk) {
        NetworkInfo info = type < 0 ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subtype, true, NetworkInfo.State.CONNECTED);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(info);
        BuildVersion.sdkInt = sdk;
        NetworkTypeHolder holder = new NetworkTypeHolder();
        holder.networkType = -1;
        new MultiReceiver(holder).onReceive(app, new Intent());
        return holder.networkType;
    }

    @Test
    public void networkTypeFromActiveConnection() {
        int sdk = BuildVersion.sdkInt;
        try {
            // Expected results in order: type 1 gives 2; no network gives 1; type 0 with subtype
            // 13 gives 5 at SDK 28 but -1 at 29; subtype 20 gives 0 at 28 and 9 at 29; subtype 18
            // gives 2; type 9 gives 7; type 7 gives 8.
            int[] got = {networkType(1, 0, 28), networkType(-1, 0, 28), networkType(0, 13, 28), networkType(0, 20, 28), networkType(0, 20, 29),
                    networkType(0, 18, 28), networkType(9, 0, 28), networkType(7, 0, 28), networkType(0, 13, 29)};
            assertArrayEquals(new int[]{2, 1, 5, 0, 9, 2, 7, 8, -1}, got);
        } finally {
            // Restores the shared SDK value so that later tests see the original level.
            BuildVersion.sdkInt = sdk;
        }
    }

    @Test
    public void connectivitySyncRunsOnceWhenOnline() {
        ShadowConnectivityManager connectivity = shadowOf(app.getSystemService(ConnectivityManager.class));
        // With no active network, run registers a MultiReceiver instead of fetching the token,
        // which the cast of the first registered receiver below relies on.
        connectivity.setActiveNetworkInfo(null);
        FirebaseMessaging messaging = new FirebaseMessaging(app);
        FirebaseSyncHolder holder = new FirebaseSyncHolder(messaging);
        holder.run();
        MultiReceiver receiver = (MultiReceiver) shadowOf(app).getRegisteredReceivers().get(0).getBroadcastReceiver();
        Intent change = new Intent("android.net.conn.CONNECTIVITY_CHANGE");
        // While offline the change leaves the holder as the target.
        receiver.onReceive(app, change);
        assertSame(holder, receiver.target);
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, 1, 0, true, NetworkInfo.State.CONNECTED));
        // The first change while online clears target and unregisters the receiver. The second
        // call must do nothing more, and the token only appears once the posted work runs on idle.
        receiver.onReceive(app, change);
        receiver.onReceive(app, change);
        assertNull(receiver.target);
        assertEquals(0, registered());
        assertNull(messaging.token);
        idle();
        assertNotNull(messaging.token);
    }

    @Test
    public void wifiScanStoresResultsOrReportsFailure() {
        WifiManager wifi = app.getSystemService(WifiManager.class);
        shadowOf(wifi).setScanResults(List.of(ShadowScanResult.newInstance("a", "00:01", "", -50, 2412), ShadowScanResult.newInstance("b", "00:02", "", -60, 2412)));
        // Clears the singleton store so the size check below counts only this test's two results.
        WifiResultStore.getInstance().results = null;
        int[] ready = {0};
        ScanResultCallback callback = () -> ready[0]++;
        OnlyWifiWorker onlyWifi = new OnlyWifiWorker(callback);
        onlyWifi.scanning = true;
        MultiReceiver receiver = new MultiReceiver(new WifiScanHolder(wifi, null, null, new WifiScanCache(onlyWifi, 0)), 4);
        Intent scan = new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        // After both deliveries the receiver's kind is 11 and the callback has fired only once, so
        // the second identical intent does not store or notify again.
        receiver.onReceive(app, scan);
        receiver.onReceive(app, scan);
        assertEquals(11, receiver.kind);
        assertEquals(2, WifiResultStore.getInstance().results.size());
        assertFalse(onlyWifi.scanning);
        assertEquals(1, ready[0]);

        // Kind 17 delivers only while message -1 (the wait) is pending.
        Handler handler = new Handler(Looper.getMainLooper());
        WifiScanWorker worker = new WifiScanWorker(handler, callback);
        // Pass 0 queues message 0 and the count stays at 1. Pass 1 queues message -1 and the count
        // rises to 2, after which that message is no longer queued.
        for (int pending = 0; pending < 2; pending++) {
            WifiResultStore.getInstance().results = null;
            handler.sendEmptyMessageDelayed(-pending, 60000);
            new MultiReceiver(new WifiScanHolder(wifi, null, null, new WifiScanCache(worker, 17)), 0).onReceive(app, scan);
            assertEquals(1 + pending, ready[0]);
        }
        assertFalse(handler.hasMessages(-1));

        // With an empty result list the receiver still clears scanning and fires the callback,
        // bringing the count to 3.
        shadowOf(wifi).setScanResults(List.of());
        onlyWifi.scanning = true;
        new MultiReceiver(new WifiScanHolder(wifi, null, null, new WifiScanCache(onlyWifi, 0)), 0).onReceive(app, scan);
        assertFalse(onlyWifi.scanning);
        assertEquals(3, ready[0]);
    }

    @Test
    public void codecRegistrarNeedsCapabilities() throws Exception {
        // Registers a single codec that supports only video/avc, so asking it for another mime
        // type fails.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.avc").setCapabilities(
                MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(MediaFormat.createVideoFormat("video/avc", 64, 64))
                        .setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible}).build()).build());
        MediaCodecInfo info = new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()[0];
        // A non-null context shows the codec constructor completed for a mime type the codec
        // supports.
        assertNotNull(new Registrar(info, "video/avc").context);
        CodecCapabilitiesException e = assertThrows(CodecCapabilitiesException.class, () -> new Registrar(info, "video/hevc"));
        assertEquals("Unable to get CodecCapabilities for mime: video/hevc", e.getMessage());
    }

    @Test
    public void itemClickRoutesToDialogOrPopup() {
        List<String> calls = new ArrayList<>();
        DialogInterface dialog = new android.app.Dialog(app) {
            @Override
            public void dismiss() {
                calls.add("dismiss");
            }
        };
        DialogInterface.OnClickListener listener = (d, which) -> calls.add(which + " " + (d == dialog));
        // Position 2 reaches the listener together with the wrapped dialog. The second host's true
        // flag also dismisses the dialog before the listener call, which gives the order of
        // entries in calls.
        new ItemClickHandler(0, new ClickDialogHost(listener, false), new DialogItemHolder(dialog)).onItemClick(null, null, 2, 2L);
        new ItemClickHandler(0, new ClickDialogHost(listener, true), new DialogItemHolder(dialog)).onItemClick(null, null, 2, 2L);
        assertEquals(List.of("2 true", "dismiss", "2 true"), calls);

        Spinner spinner = new Spinner(app);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(app, android.R.layout.simple_list_item_1, List.of("a", "b"));
        spinner.setAdapter(adapter);
        widget.DropdownPopup popup = new widget.DropdownPopup(app, spinner, adapter) {
            @Override
            public void dismiss() {
                calls.add("popup dismiss");
            }
        };
        spinner.setOnItemClickListenerInt((parent, view, position, id) -> calls.add("item " + position));
        // Kind 1 selects position 1 on the spinner, runs the spinner's internal item listener and
        // then dismisses the popup. The sublist from index 3 skips the three dialog entries
        // recorded earlier.
        new ItemClickHandler(1, popup, null).onItemClick(null, null, 1, 1L);
        assertEquals(1, spinner.getSelectedItemPosition());
        assertEquals(List.of("item 1", "popup dismiss"), calls.subList(3, 5));
    }
}
