/*
 * Tests run PluginTaskRunnable, whose constructors take a target, an input, a result sink and a
 * trailing int. In these tests the int chooses the job: 0 handles an intent, 1 merges media
 * albums, 3 checks a stored token, 5 sends a key-up, and 6 to 8 build plugin results. Results land
 * in a TaskCompletionSource, a PendingResult or a callback, and the tests read them through public
 * fields. runOffMain runs a task on a new thread and joins it, so the results are in place when
 * the assertions read them.
 */
package plugin.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import ah.KeyEventHandler;
import app.result.PendingResult;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.transistorsoft.locationmanager.adapter.callback.TSCallback;
import g9.FirebaseAppInfo;
import h0.KeyEventData;
import ig.MediaCollection;
import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;
import oh.FirebaseAppPlugin;
import oh.FirebaseAppResult;
import ph.FirebaseInstanceResult;
import qh.FirebaseMessagingPlugin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PluginTaskRunnableTest {
    private static Map<String, Object> album(String name, int count) {
        Map<String, Object> m = new HashMap<>();
        m.put("name", name);
        m.put("count", count);
        return m;
    }

    private static void runOffMain(Runnable r) throws Exception {
        Thread t = new Thread(r);
        t.start();
        t.join();
    }

    @Test
    public void intentHandledThenTaskDone() {
        DialogItemHolder holder = new DialogItemHolder();
        TaskCompletionSource<Void> done = new TaskCompletionSource<>();
        Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "t1");
        // The token extra is copied into the holder. done then completes with a null result.
        new PluginTaskRunnable(holder, intent, done, 0).run();
        assertEquals("t1", holder.token);
        assertTrue(done.getTask().complete);
        assertNull(done.getTask().result);

        // When handling throws, the exception escapes run(), yet done2 still completes. Completion
        // happens on failure too.
        DialogItemHolder failing = new DialogItemHolder() {
            @Override
            public void handleIntent(Intent i) {
                throw new IllegalStateException("boom");
            }
        };
        TaskCompletionSource<Void> done2 = new TaskCompletionSource<>();
        try {
            new PluginTaskRunnable(failing, new Intent("x"), done2, 0).run();
            fail();
        } catch (IllegalStateException e) {
            assertEquals("boom", e.getMessage());
        }
        assertTrue(done2.getTask().complete);
    }

    @Test
    public void albumsMergedPerId() {
        // Image album "a" is named Cam with count 2. Video album "a" has no name and a count of 3,
        // and video album "b" is named V with count 1.
        MediaCollection media = new MediaCollection(null) {
            @Override
            public Map<String, Map<String, Object>> imageAlbums() {
                return Collections.singletonMap("a", album("Cam", 2));
            }

            @Override
            public Map<String, Map<String, Object>> videoAlbums() {
                Map<String, Map<String, Object>> m = new java.util.LinkedHashMap<>();
                m.put("a", album(null, 3));
                m.put("b", album("V", 1));
                return m;
            }
        };
        PendingResult all = new PendingResult();
        // In "all" mode the albums are merged by id. For "a" the counts add to 5 and the name
        // stays Cam, because the video entry's name is null. "b" comes from the video albums
        // alone. Each result map stores its id under the "" key, and the list keeps the order a,
        // b.
        new PluginTaskRunnable(all, media, "all", 1).run();
        Map<String, Object> a = new HashMap<>();
        a.put("", "a");
        a.put("name", "Cam");
        a.put("count", 5);
        Map<String, Object> b = new HashMap<>();
        b.put("", "b");
        b.put("name", "V");
        b.put("count", 1);
        assertEquals(Arrays.asList(a, b), all.result);
    }

    @Test
    public void tokenRequestAndKeyUp() {
        Context ctx = RuntimeEnvironment.getApplication();
        // A token is stored under the key "url", the same text as the task's first argument.
        // Running the task calls onSuccess once and never onFailure.
        ctx.getSharedPreferences("TransistorAuthorizationToken", 0).edit().putString("url", "tok").commit();
        List<String> calls = new ArrayList<>();
        TSCallback cb = new TSCallback() {
            @Override
            public void onSuccess() {
                calls.add("ok");
            }

            @Override
            public void onFailure(String error) {
                calls.add(error);
            }
        };
        new PluginTaskRunnable("url", ctx, cb, 3).run();
        assertEquals(Arrays.asList("ok"), calls);

        List<KeyEvent> keys = new ArrayList<>();
        View view = new View(ctx);
        view.setOnKeyListener((v, code, event) -> keys.add(event));
        // Given a key-down for code 29 at time 123, the view receives a single ACTION_UP with the
        // same key code and event time.
        new PluginTaskRunnable(new KeyEventHandler(view), new KeyEventData(29, 0),
                new KeyEvent(123, 123, KeyEvent.ACTION_DOWN, 29, 0), 5).run();
        assertEquals(1, keys.size());
        assertEquals(KeyEvent.ACTION_UP, keys.get(0).getAction());
        assertEquals(29, keys.get(0).getKeyCode());
        assertEquals(123, keys.get(0).getEventTime());
    }

    @Test
    public void firebaseResults() throws Exception {
        // The registry's constants are seeded so the result can be checked to carry them.
        FlutterFirebasePluginRegistry.pluginConstants.put("plugins.flutter.io/firebase_messaging", Collections.emptyMap());
        Map<String, String> options = Collections.singletonMap("apiKey", "k");
        TaskCompletionSource<Object> ok = new TaskCompletionSource<>();
        runOffMain(new PluginTaskRunnable(new FirebaseAppPlugin(), new FirebaseAppInfo("app", options, true), ok, 6));
        FirebaseAppResult result = (FirebaseAppResult) ok.getTask().result;
        assertEquals("app", result.name);
        assertEquals("k", result.options.get("apiKey"));
        assertTrue(result.dataCollectionEnabled);
        assertEquals(FlutterFirebasePluginRegistry.pluginConstants, result.pluginConstants);

        TaskCompletionSource<Object> noName = new TaskCompletionSource<>();
        runOffMain(new PluginTaskRunnable(new FirebaseAppPlugin(), new FirebaseAppInfo(null, options, true), noName, 6));
        // A null app name fails the task with the message "Nonnull field "name" is null." instead
        // of completing it.
        assertEquals("Nonnull field \"name\" is null.", noName.getTask().exception.getMessage());
        TaskCompletionSource<Object> instance = new TaskCompletionSource<>();
        new PluginTaskRunnable(new ph.FirebaseInstancePlugin(), new FirebaseAppInfo("app", options, true), instance, 7).run();
        assertEquals("app", ((FirebaseInstanceResult) instance.getTask().result).values.get("name"));

        FirebaseMessagingPlugin plugin = new FirebaseMessagingPlugin();
        TaskCompletionSource<Object> set = new TaskCompletionSource<>();
        // The map key "enabled" set to false turns auto-init off on the messaging singleton. The
        // result keeps the plugin instance and reports the new flag.
        new PluginTaskRunnable(plugin, Collections.singletonMap("enabled", false), set, 8).run();
        assertEquals(false, FirebaseMessaging.getInstance().autoInitEnabled);
        FirebaseInstanceResult r = (FirebaseInstanceResult) set.getTask().result;
        assertSame(plugin, r.plugin);
        assertEquals(false, r.values.get("isAutoInitEnabled"));
        TaskCompletionSource<Object> missing = new TaskCompletionSource<>();
        new PluginTaskRunnable(plugin, Collections.emptyMap(), missing, 8).run();
        // A map without "enabled" fails the task with NullPointerException instead of throwing out
        // of run().
        assertTrue(missing.getTask().exception instanceof NullPointerException);
    }
}
