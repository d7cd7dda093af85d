/*
 * Robolectric tests for EventReporter, whose constructors each set it up for a different role: a
 * loader singleton, GRS URL lookup, cached service URLs, weighted base-URL choice, the
 * process-text channel, a surface processing node, emoji tables from metadata, an action-mode
 * callback wrapper, media event forwarding, an audio config builder, a system-id DAO, and custom
 * tabs binding. Several tests reuse the generic fields dataSource, context, cache and executor,
 * casting each to whatever that role stores there. recorder and serve stand in for collaborators,
 * and metadata lays out a flatbuffer by hand.
 */
package app.analytics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;
import android.util.Size;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import actionmode.SupportActionMode;
import app.core.CameraHandle;
import app.core.StreamSettings;
import app.db.Database;
import audio.AudioConfig;
import cachemanager.GrsCacheManager;
import channel.PlatformChannel;
import channel.StandardCodec;
import com.google.common.collect.r0_2;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.sun.net.httpserver.HttpServer;
import customtabs.TabsConnection;
import dart.DartMessenger;
import dash.BaseUrlEntry;
import drm.DrmEventDispatcher;
import emoji.TrieNode;
import engine.FlutterLoaderCore;
import flatbuf.MetadataList;
import loader.LoaderSettings;
import media.SourceHolder;
import media.SourceList;
import menu.MenuSource;
import processing.DefaultFrameProcessor;
import processing.NodeInput;
import processing.NodeOutConfig;
import processing.OutputMap;
import processing.SurfaceLink;
import result.GrsResponse;
import source.LoadData;
import source.LoadInfo;
import source.PeriodId;
import source.SourceEventDispatcher;
import status.CacheStatus;
import store.GrsCache;

import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventReporterTest {

    /** A proxy of the interface that records {method name, args} and answers answer. */
    static <T> T recorder(Class<T> type, List<Object[]> calls, Object answer) {
        // Object methods are answered here and not recorded, so assertSame and hash-based lookups
        // on a proxy add nothing to calls.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[] {type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "equals":
                    return proxy == args[0];
                case "toString":
                    return type.getSimpleName();
            }
            calls.add(new Object[] {method.getName(), args});
            // Only boolean methods return answer; all others return null, and a proxy returning
            // null where the method expects another primitive type would fail with a
            // NullPointerException.
            return method.getReturnType() == boolean.class ? answer : null;
        }));
    }

    static HttpServer serve(String path, int status, String body) throws Exception {
        // Binding port 0 lets the system pick a free port, which callers read back through
        // getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(path, exchange -> {
            exchange.getRequestBody().readAllBytes();
            byte[] bytes = body.getBytes("UTF-8");
            // The content length is the byte length of the UTF-8 body, which is what the client
            // reads.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }

    @Test
    public void singletonHoldsLoaderSettingsAndPool() {
        EventReporter reporter = EventReporter.getInstance();
        // getInstance returns the same object each time, and its loader shares the reporter's
        // executor.
        assertSame(reporter, EventReporter.getInstance());
        FlutterLoaderCore loader = (FlutterLoaderCore) reporter.dataSource;
        assertTrue(loader.flutterJNI != null);
        assertSame(reporter.executor, loader.executorService);
        assertNull(reporter.context);
        assertEquals(5, ((LoaderSettings) reporter.cache).maxWorkers);
    }

    @Test
    public void grsUrlFromServerOrCacheFallback() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        GrsBaseInfo info = new GrsBaseInfo("app", "DE");
        GrsCache store = new GrsCache(context, "grs");
        HttpServer server = serve("/grs", 200, "https://a");
        try {
            // The handler requests the local server, whose body is the URL it expects.
            GrsRequestHandler handler = new GrsRequestHandler("http://127.0.0.1:" + server.getAddress().getPort() + "/grs");
            EventReporter reporter = new EventReporter(info, new GrsCacheManager(store, store, handler), handler, store);
            assertEquals("https://a", reporter.getGrsUrl(context, "svc"));
            // A refused connection asks for the stored value.
            server.stop(0);
            // Once the server is stopped the request fails, so the value stored under the key from
            // getGrsParasKey(true, true, context) is returned instead.
            store.put(info.getGrsParasKey(true, true, context), "https://b");
            assertEquals("https://b", reporter.getGrsUrl(context, "svc"));
        } finally {
            server.stop(0);
        }
        GrsRequestHandler none = new GrsRequestHandler("") {
            @Override
            public GrsResponse request(grsrequest.GrsRequestContext c, String s, GrsCache g) {
                return null;
            }
        };
        // With a null cache manager and a handler whose request returns null, the result is an
        // empty string, not an exception.
        assertEquals("", new EventReporter(info, null, none, store).getGrsUrl(context, "svc"));
    }

    @Test
    public void cachedServiceUrlsFreshExpiredOrLocal() {
        Application context = RuntimeEnvironment.getApplication();
        GrsBaseInfo info = new GrsBaseInfo("app", "DE");
        GrsCacheManager manager = new GrsCacheManager(null, null, null);
        EventReporter reporter = new EventReporter(info, manager, null, null);
        String key = info.getGrsParasKey(true, true, context);
        Map<String, String> urls = Collections.singletonMap("k", "u");
        manager.servicesByKey.put(key, Collections.singletonMap("svc", urls));
        CacheStatus status = new CacheStatus();
        // An expiry one hour ahead gives state 1; an expiry already past gives state 2, yet the
        // cached URLs are still returned.
        manager.expireTimes.put(key, System.currentTimeMillis() + 3600000L);
        assertEquals(urls, reporter.getCachedServiceUrls("svc", status, context));
        assertEquals(1, status.state);
        manager.expireTimes.put(key, System.currentTimeMillis() - 1);
        assertEquals(urls, reporter.getCachedServiceUrls("svc", status, context));
        assertEquals(2, status.state);
        // A miss goes to the app's shipped route config; this app ships none.
        manager.servicesByKey.clear();
        assertEquals(new HashMap<>(), reporter.getCachedServiceUrls("svc", status, context));
    }

    @Test
    public void jsonToUrlMaps() throws Exception {
        // Sorting with a TreeMap fixes the key order for the string compare; a nested object value
        // comes back as its JSON text, not as a map.
        assertEquals("{a=u1, b={\"c\":1}}", new java.util.TreeMap<>(EventReporter.getServiceNameUrls("{\"com.x\":{\"a\":\"u1\",\"b\":{\"c\":1}}}", "com.x")).toString());
        Map<String, ?> services = EventReporter.getServicesUrlsMap("{\"s1\":{\"a\":\"u\"},\"s2\":5,\"s3\":{\"b\":\"v\"}}");
        assertEquals(Collections.singleton("s1"), services.keySet());
        // An entry with an empty key and one with an empty value are both dropped, leaving only k.
        assertEquals(Collections.singletonMap("k", "u"), EventReporter.getServiceUrls(new org.json.JSONObject("{\"\":\"x\",\"e\":\"\",\"k\":\"u\"}")));
    }

    @Test
    public void expiryAndMaxTimestamp() {
        Map<Object, Long> times = new HashMap<>();
        times.put("a", 100L);
        times.put("b", 200L);
        // With a limit of 150, a (100) is removed and b (200) stays, so an entry is kept only when
        // its time is later than the limit.
        EventReporter.removeExpired(times, 150);
        assertEquals(Collections.singletonMap("b", 200L), times);
        Map<Object, Long> stamps = new HashMap<>(Collections.singletonMap("k", 500L));
        // putMaxTimestamp keeps the larger value: 300 leaves 500 in place, and 700 replaces it.
        EventReporter.putMaxTimestamp("k", 300, stamps);
        assertEquals(500L, (long) stamps.get("k"));
        EventReporter.putMaxTimestamp("k", 700, stamps);
        assertEquals(700L, (long) stamps.get("k"));
    }

    @Test
    public void weightedPickInLowestPriority() {
        // The second argument groups entries by priority and the third is the weight; the asserts
        // below show the lowest priority value is picked from first.
        BaseUrlEntry a = new BaseUrlEntry("a", 1, 1);
        BaseUrlEntry b = new BaseUrlEntry("b", 1, 3);
        BaseUrlEntry c = new BaseUrlEntry("c", 2, 1);
        r0_2 all = r0_2.j(3, new Object[] {c, a, b});
        // A seeded Random makes the weighted pick repeatable across runs.
        EventReporter reporter = new EventReporter(new Random(7));
        BaseUrlEntry first = reporter.selectWorkSpec(all);
        assertTrue(first == a || first == b);
        assertSame(first, reporter.selectWorkSpec(all));
        long until = SystemClock.elapsedRealtime() + 60000;
        // Excluding URL a until a minute from now, through the map in dataSource, leaves b as the
        // only candidate at priority 1.
        EventReporter.putMaxTimestamp("a", until, (Map<Object, Long>) reporter.dataSource);
        assertSame(b, reporter.selectWorkSpec(all));
        // Excluding priority 1 itself, through the map in context, falls back to c at priority 2.
        EventReporter.putMaxTimestamp(1, until, (Map<Object, Long>) reporter.context);
        assertSame(c, reporter.selectWorkSpec(all));
        // An empty list gives null rather than an exception.
        assertNull(reporter.selectWorkSpec(r0_2.j(0, new Object[0])));
        try {
            // When every weight in the chosen priority is zero there is nothing to pick by weight,
            // and an IllegalArgumentException follows.
            new EventReporter(8).selectWorkSpec(r0_2.j(2, new Object[] {new BaseUrlEntry("x", 1, 0), new BaseUrlEntry("y", 1, 0)}));
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void processTextChannelAnswersFromPackageManager() {
        Application context = RuntimeEnvironment.getApplication();
        ResolveInfo translate = new ResolveInfo();
        translate.activityInfo = new ActivityInfo();
        translate.activityInfo.name = "com.x.Translate";
        translate.activityInfo.packageName = "com.x";
        translate.nonLocalizedLabel = "Translate";
        // The shadow package manager resolves a plain-text PROCESS_TEXT intent to this single
        // activity.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain"), translate);
        DartMessenger messenger = new DartMessenger();
        EventReporter reporter = new EventReporter(messenger, context.getPackageManager());
        // The platform channel's handler is the reporter's own executor field.
        assertSame(reporter.executor, ((PlatformChannel) reporter.dataSource).handler);
        Object[] reply = new Object[1];
        // The reply maps each activity's class name to its label.
        messenger.send("flutter/processtext", StandardCodec.INSTANCE.encodeMethodCall("ProcessText.queryTextActions", null), bytes -> reply[0] = StandardCodec.INSTANCE.decodeEnvelope(bytes));
        assertEquals(Collections.singletonMap("com.x.Translate", "Translate"), reply[0]);
    }

    @Test
    public void processingNodeLinksOutputsAndReleases() throws Exception {
        Size full = new Size(1920, 1080);
        SurfaceLink input = new SurfaceLink(1, 34, new StreamSettings(full), new Matrix(), true, new Rect(0, 0, 1920, 1080), 0, -1, false);
        NodeOutConfig config = new NodeOutConfig(new Rect(0, 0, 1920, 1080), full, 0, 1, 34, false);
        DefaultFrameProcessor processor = new DefaultFrameProcessor();
        EventReporter reporter = new EventReporter(new CameraHandle(), processor);
        // One output config gives one output link, with no rotation, the full crop rect, and no
        // mirroring.
        OutputMap outputs = reporter.bindTargets(new NodeInput(input, Collections.singletonList(config)));
        assertEquals(1, outputs.size());
        SurfaceLink link = outputs.get(config);
        assertEquals(0, link.rotationDegrees);
        assertEquals(new Rect(0, 0, 1920, 1080), link.cropRect);
        assertFalse(link.mirroring);
        try {
            // Linking the same output a second time throws, with the message checked below.
            reporter.linkConsumer(input, outputs.entrySet().iterator().next());
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("Consumer can only be linked once.", expected.getMessage());
        }
        // The processor made the input surface on its thread; an output surface reaches it as an output.
        processor.glExecutor.submit(() -> { }).get(5, TimeUnit.SECONDS);
        assertSame(processor.inputSurface, input.settableSurface.surfaceFuture.value);
        link.settableSurface.surfaceFuture.set("out-surface");
        // Idling the main looper runs the callbacks posted there, including the one that adds the
        // output surface.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, processor.outputSurfaces.size());
        reporter.releaseResources();
        // A second release must not throw; after both releases the executor is shut down and the
        // link is closed.
        reporter.releaseResources();
        processor.glExecutor.awaitTermination(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(processor.glExecutor.isShutdown() && link.closed);
        // An output size of 1000x1000 against the 1920x1080 crop rect is rejected when the targets
        // are bound.
        NodeOutConfig square = new NodeOutConfig(new Rect(0, 0, 1920, 1080), new Size(1000, 1000), 0, 1, 34, false);
        try {
            new EventReporter(new CameraHandle(), new DefaultFrameProcessor()).bindTargets(new NodeInput(input, Collections.singletonList(square)));
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    /** A table: vtable (fields at the given vtable offsets) then the table of int slots. */
    static int item(ByteBuffer buffer, int at, int id, int[] codepoints) {
        // vtable: size 18, table size 12, id (vtable offset 4) at +4, codepoints (offset 16) at +8.
        short[] vtable = {18, 12, 4, 0, 0, 0, 0, 0, 8};
        for (int i = 0; i < vtable.length; i++) {
            buffer.putShort(at + 2 * i, vtable[i]);
        }
        // The table begins 20 bytes in, which is the 18-byte vtable rounded up to a 4-byte
        // boundary.
        int table = at + 20;
        // A table's first int is its distance back to its vtable, here 20.
        buffer.putInt(table, table - at);
        buffer.putInt(table + 4, id);
        int vector = table + 12;
        // An offset to a vector is counted from the slot that holds it: the vector at table+12
        // seen from slot table+8 gives 4.
        buffer.putInt(table + 8, vector - (table + 8));
        // The vector is a length followed by that many int codepoints.
        buffer.putInt(vector, codepoints.length);
        for (int i = 0; i < codepoints.length; i++) {
            buffer.putInt(vector + 4 + 4 * i, codepoints[i]);
        }
        return table;
    }

    static MetadataList metadata(int[]... items) {
        // 512 bytes hold the list plus one 64-byte item slot per item; flatbuffers are read
        // little-endian.
        ByteBuffer buffer = ByteBuffer.allocate(512).order(ByteOrder.LITTLE_ENDIAN);
        // List vtable: size 8, table size 8, field 4 absent, field 6 (the items) at +4.
        buffer.putShort(0, (short) 8).putShort(2, (short) 8).putShort(4, (short) 0).putShort(6, (short) 4);
        // The root table at 8 stores 8 as its distance back, so its vtable is at 0.
        buffer.putInt(8, 8);
        // The items vector sits at 16, which is 4 bytes from slot 12.
        buffer.putInt(12, 16 - 12);
        buffer.putInt(16, items.length);
        for (int i = 0; i < items.length; i++) {
            // Each row is the item's id followed by its codepoints, and the item's table goes at
            // 64 + 64*i; with two codepoints an item ends at byte 44 of its slot.
            int table = item(buffer, 64 + 64 * i, items[i][0], Arrays.copyOfRange(items[i], 1, items[i].length));
            // Each element of the items vector is an offset counted from its own position at 20 +
            // 4*i.
            buffer.putInt(20 + 4 * i, table - (20 + 4 * i));
        }
        return new MetadataList(buffer, 8);
    }

    @Test
    public void emojiTablesFromMetadata() {
        // Each item takes two chars in the char table: 0x1F600 fills both as a surrogate pair,
        // while 0x2764 fills one and leaves 0.
        EventReporter reporter = new EventReporter(null, metadata(new int[] {0x1F600, 0x1F600}, new int[] {0x2764, 0x2764}));
        assertArrayEquals(new char[] {0xD83D, 0xDE00, 0x2764, 0}, (char[]) reporter.context);
        TrieNode root = (TrieNode) reporter.cache;
        assertEquals(2, root.children.size());
        // The trie has one child per codepoint, and each child's index is the item's position in
        // the list.
        assertEquals(0, root.children.get(0x1F600).data.index);
        assertEquals(1, root.children.get(0x2764).data.index);
        try {
            // An item with an id but no codepoints is rejected when the tables are built.
            new EventReporter(null, metadata(new int[] {0x2764}));
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("invalid metadata codepoint length", expected.getMessage());
        }
    }

    /**
     * A do-nothing SupportActionMode, just enough to be passed to the callback wrapper.
     */
    static class Mode extends SupportActionMode {
        public void finish() { }
        public View getCustomView() { return null; }
        public Menu getMenu() { return null; }
        public MenuInflater getMenuInflater() { return null; }
        public CharSequence getSubtitle() { return null; }
        public CharSequence getTitle() { return null; }
        public void invalidate() { }
        public void setCustomView(View view) { }
        public void setSubtitle(int id) { }
        public void setSubtitle(CharSequence text) { }
        public void setTitle(int id) { }
        public void setTitle(CharSequence text) { }
    }

    @Test
    public void actionModeCallbacksGetCachedWrappers() {
        List<Object[]> calls = new ArrayList<>();
        ActionMode.Callback callback = recorder(ActionMode.Callback.class, calls, true);
        EventReporter reporter = new EventReporter(RuntimeEnvironment.getApplication(), callback);
        Mode mode = new Mode();
        MenuSource menu = recorder(MenuSource.class, new ArrayList<>(), false);
        // The call is forwarded to the recording callback, whose boolean answer true is returned.
        assertTrue(reporter.onPrepareActionMode(mode, menu));
        assertTrue(reporter.onPrepareActionMode(mode, menu));
        Object[] first = (Object[]) calls.get(0)[1];
        Object[] second = (Object[]) calls.get(1)[1];
        // Both calls passed the same wrapper objects for the mode and the menu, so the wrappers
        // are cached per source object.
        assertSame(first[0], second[0]);
        assertSame(first[1], second[1]);
        try {
            // A bare proxy MenuItem is not accepted on click, and a ClassCastException results.
            reporter.onActionItemClicked(mode, recorder(MenuItem.class, calls, false));
            fail();
        } catch (ClassCastException expected) {
        }
    }

    @Test
    public void childEventsGetPlaylistIds() {
        List<Object[]> calls = new ArrayList<>();
        List listeners = Collections.singletonList(recorder(source.SourceEventListener.class, calls, false));
        List drmListeners = Collections.singletonList(recorder(drm.DrmEventListener.class, calls, false));
        SourceList list = new SourceList(new SourceEventDispatcher(listeners, 0, null, 0), new DrmEventDispatcher(drmListeners, 0, null));
        // Holder H has offset 5 and one period, x, with window sequence 3.
        SourceHolder holder = new SourceHolder("H", 5);
        holder.mediaPeriodIds.add(new PeriodId("x", 3));
        EventReporter reporter = new EventReporter(list, holder);
        LoadInfo info = new LoadInfo();
        LoadData data = new LoadData();
        // Window index 2 becomes 7 (2 + 5), and period c with sequence 3 becomes (H, c) because
        // the holder has a period with that sequence.
        reporter.onLoadStarted(2, new PeriodId("c", 3), info, data);
        // Sequence 9 matches no period of the holder, so this event is dropped; only two calls
        // reach the listeners.
        reporter.onLoadStarted(2, new PeriodId("c", 9), info, data);
        reporter.onDrmKeysLoaded(2, new PeriodId("c", 3));
        assertEquals(2, calls.size());
        assertEquals("onLoadStarted", calls.get(0)[0]);
        assertArrayEquals(new Object[] {7, new PeriodId(Pair.create("H", "c"), 3), info, data}, (Object[]) calls.get(0)[1]);
        assertEquals("onDrmKeysLoaded", calls.get(1)[0]);
        assertArrayEquals(new Object[] {7, new PeriodId(Pair.create("H", "c"), 3)}, (Object[]) calls.get(1)[1]);
    }

    static String audioError(Integer source, Integer rate, Integer channels, Integer format) {
        try {
            // Returns "none" when the build succeeds, otherwise the exception's message.
            new EventReporter(source, rate, channels, format).buildAudioConfig();
            return "none";
        } catch (IllegalStateException | IllegalArgumentException e) {
            return e.getMessage();
        }
    }

    @Test
    public void audioConfigChecks() {
        AudioConfig config = new EventReporter(1, 44100, 2, 2).buildAudioConfig();
        assertEquals(Arrays.asList(1, 44100, 2, 2), Arrays.asList(config.audioSource, config.sampleRate, config.channelCount, config.audioFormat));
        // A null property is reported as missing before any value is checked.
        assertEquals("Missing required properties: audioSource", audioError(null, 44100, 2, 2));
        // Both non-positive values, -1 and 0, are named in field order.
        assertEquals("Required settings missing or non-positive: audioSource sampleRate", audioError(-1, 0, 2, 2));
    }

    @Test
    public void systemIdInfoInsertAndLookup() throws Exception {
        EventReporter dao = new EventReporter(Database.open(RuntimeEnvironment.getApplication(), null));
        // Database work runs on a separate thread; the insert on the test thread below throws an
        // IllegalStateException.
        Object[] found = Executors.newSingleThreadExecutor().submit(() -> {
            dao.insertSystemIdInfo(new SystemIdInfo("w1", 0, 42));
            dao.insertSystemIdInfo(new SystemIdInfo("w2", 0, 7));
            // The lookup matches both the work id and the generation, so w1 with generation 1
            // finds nothing.
            return new Object[] {dao.getSystemIdInfo(new WorkGenerationalId("w1", 0)), dao.getSystemIdInfo(new WorkGenerationalId("w1", 1))};
        }).get(10, TimeUnit.SECONDS);
        assertEquals(new SystemIdInfo("w1", 0, 42), found[0]);
        assertNull(found[1]);
        try {
            dao.insertSystemIdInfo(new SystemIdInfo("w3", 0, 1));
            fail();
        } catch (IllegalStateException expected) {
        }
        ((Database) dao.dataSource).db.close();
    }

    @Test
    public void bindsCustomTabsService() {
        Application context = RuntimeEnvironment.getApplication();
        TabsConnection connection = new TabsConnection();
        // Binding succeeds and the connection keeps the application context.
        assertTrue(EventReporter.bindCustomTabsService(context, "com.android.chrome", connection));
        assertSame(context, connection.appContext);
        // Once the service action is declared unbindable, binding returns false.
        shadowOf(context).declareActionUnbindable("android.support.customtabs.action.CustomTabsService");
        assertFalse(EventReporter.bindCustomTabsService(context, "com.android.chrome", new TabsConnection()));
    }
}
