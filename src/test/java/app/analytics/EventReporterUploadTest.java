/*
 * Robolectric tests of EventReporter.reportEvents. When a server public key is set, a batch is
 * encrypted, backed up, and queued to be sent; without one, the batch is stored and public keys
 * are fetched. The three static TaskQueues are replaced with recorders, so tasks are captured
 * rather than run, and a local HTTP server stands in as the collect URL and keeps the body it
 * receives. setUp resets the static registries and the work key before every test.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;
import crypto.SpCipher;
import env.AppEnv;
import prefs.SharedStore;
import registry.ProviderEntry;
import registry.ServiceRegistry;
import sdk.ConfigRegistry;
import sdk.DeviceInfo;
import sdk.Event;
import sdk.GlobalState;
import sdk.PublicKeyFetchTask;
import sdk.SendEventsTask;
import sdk.StoreEventsTask;
import sdk.TagConfig;
import sdk.TagTypeConfig;
import sdk.TaskQueue;
import sdk.WorkKey;
import sdk.WorkKeyManager;

import java.io.ByteArrayInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.zip.InflaterInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventReporterUploadTest {
    final List<Runnable> keys = new ArrayList<>();
    final List<Runnable> stores = new ArrayList<>();
    final List<Runnable> sends = new ArrayList<>();
    final TagTypeConfig config = new TagTypeConfig();
    final byte[][] posted = new byte[1][];
    Application context;
    HttpServer server;
    String url;

    static TaskQueue recording(List<Runnable> list) {
        return new TaskQueue() {
            @Override
            public void submit(Runnable task) {
                list.add(task);
            }
        };
    }

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        AppEnv.init(context, "app1");
        DeviceInfo.instance = null;
        ServiceRegistry.registry = null;
        ServiceRegistry.providers.clear();
        // A new WorkKey for each test, so a key created in one test is not reused in the next.
        WorkKeyManager.INSTANCE.workKey = new WorkKey(WorkKeyManager.INSTANCE);
        TaskQueue.keyQueue = recording(keys);
        TaskQueue.storeQueue = recording(stores);
        TaskQueue.sendQueue = recording(sends);
        TagConfig tag = new TagConfig();
        tag.entries.put("oper", new ProviderEntry(config));
        ServiceRegistry.providers.put("t", tag);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The last request body is kept raw; postedBody inflates it before parsing.
            posted[0] = exchange.getRequestBody().readAllBytes();
            byte[] answer = "{}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        config.collectUrl = url;
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    static List<Event> events(int count, long age) {
        List<Event> events = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each event's time is the current millis minus age, as decimal text.
            events.add(new Event("e" + i, String.valueOf(System.currentTimeMillis() - age), "{}"));
        }
        return events;
    }

    JSONObject postedBody() throws Exception {
        return new JSONObject(new String(new InflaterInputStream(new ByteArrayInputStream(posted[0])).readAllBytes(), "UTF-8"));
    }

    static JSONArray unseal(JSONObject body, WorkKey key) throws Exception {
        // The sealed bytes are a 12-byte nonce followed by the ciphertext with its 128-bit tag;
        // the AES key is the work key's UTF-8 text.
        byte[] sealed = SpCipher.fromHex(body.getString("events"));
        Cipher aes = Cipher.getInstance("AES/GCM/NoPadding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.key.getBytes("UTF-8"), "AES"), new GCMParameterSpec(128, sealed, 0, 12));
        return new JSONArray(new String(aes.doFinal(sealed, 12, sealed.length - 12), "UTF-8"));
    }

    @Test
    public void batchIsSealedSentAndBackedUp() throws Exception {
        KeyPair rsa = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        GlobalState state = ConfigRegistry.getInstance().state;
        // A generated RSA public key, a one-day interval (86400000 ms) and a last update of now
        // mean no key fetch or store is queued, as the next assert checks.
        state.operPublicKey = Base64.getEncoder().encodeToString(rsa.getPublic().getEncoded());
        state.publicKeyVersion = "1";
        state.keyTimeInterval = "86400000";
        state.keyTimeLast = String.valueOf(System.currentTimeMillis());
        List<Event> batch = events(3, 0);
        // Older than the 7 days kept.
        batch.addAll(events(1, 8 * 86400000L));
        new EventReporter(6).reportEvents("oper", "t", batch);
        assertTrue(keys.isEmpty() && stores.isEmpty());
        SendEventsTask send = (SendEventsTask) sends.get(0);
        assertEquals(url + "/common/hmshioperqrt", send.url);
        assertEquals("t/oper", send.tag + "/" + send.type);
        assertTrue(send.uploadId.matches("[0-9a-f]{32}"));
        assertEquals(batch.subList(0, 3), send.events);
        // The backup is stored under the tag, the type and the upload id, as t-oper#id.
        assertTrue(SharedStore.get(context, "backup_event", "t-oper#" + send.uploadId).contains("eventtime"));
        WorkKey key = WorkKeyManager.INSTANCE.workKey;
        Cipher rsaCipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
        rsaCipher.init(Cipher.DECRYPT_MODE, rsa.getPrivate());
        // encryptedKey is the work key sealed with RSA-OAEP under the public key above, so the
        // private key recovers it.
        assertEquals(key.key, new String(rsaCipher.doFinal(SpCipher.fromHex(key.encryptedKey)), "UTF-8"));

        // Running the captured task posts the compressed, sealed batch to the local server.
        send.run();
        JSONObject body = postedBody();
        assertEquals(key.encryptedKey, body.getJSONObject("header").getString("session_key"));
        assertEquals("app1", body.getJSONObject("header").getString("appid"));
        assertEquals(3, unseal(body, key).length());

        // An event whose properties are not a JSON object is sent as text, but not backed up.
        sends.clear();
        String now = String.valueOf(System.currentTimeMillis());
        List<Event> mixed = new ArrayList<>(List.of(new Event("good", now, "{\"ok\":true}"), new Event("bad", now, "not a json object")));
        new EventReporter(6).reportEvents("oper", "t", mixed);
        send = (SendEventsTask) sends.get(0);
        assertEquals(mixed, send.events);
        JSONArray backup = new JSONArray(SharedStore.get(context, "backup_event", "t-oper#" + send.uploadId));
        assertEquals("1 good", backup.length() + " " + backup.getJSONObject(0).getString("event"));
        send.run();
        JSONArray sent = unseal(postedBody(), key);
        assertEquals(2, sent.length());
        assertEquals("not a json object", sent.getJSONObject(1).getString("properties"));

        // A multiple of 500 gives no empty extra batch.
        sends.clear();
        new EventReporter(6).reportEvents("oper", "t", events(1000, 0));
        // 1000 events at 500 per batch give exactly two send tasks.
        assertEquals(2, sends.size());

        // A key older than 12 hours is renewed once; its new time keeps it for the next batch.
        key.createdAt = System.currentTimeMillis() - 13 * 3600000L;
        String old = key.key;
        new EventReporter(6).reportEvents("oper", "t", events(1, 0));
        String renewed = key.key;
        // The second call finds the key's time reset by the renewal and keeps the same key.
        new EventReporter(6).reportEvents("oper", "t", events(1, 0));
        assertTrue(!renewed.equals(old) && renewed.equals(key.key));
    }

    @Test
    public void withoutKeyFetchesKeysAndStoresBatch() throws Exception {
        // No public key is set in this test, so nothing is queued for sending; the two events go
        // to the store queue and a PublicKeyFetchTask to the key queue.
        new EventReporter(6).reportEvents("oper", "t", events(2, 0));
        assertTrue(sends.isEmpty());
        assertEquals(2, ((StoreEventsTask) stores.get(0)).events.size());
        assertTrue(keys.get(0) instanceof PublicKeyFetchTask);
    }
}
