/*
 * Tests check the PigeonUtils helpers. For the API tests, each setUp method must register one
 * handler per API method on a DartMessenger. Sending an encoded list of three nulls on any channel
 * must then invoke the API method whose name ends that channel name. recordingApi builds a dynamic
 * proxy that appends each invoked method's name to calls, and that list is how the
 * channel-to-method pairing is checked. Further tests cover enum name and code lookups, bit-flag
 * helpers, string and map builders, fixed service iterators, a column-name appender, error logging
 * and a single option lookup.
 */
package pigeon.bindings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ch.qos.logback.classic.db.names.ColumnName;
import ch.qos.logback.classic.db.names.DefaultDBNameResolver;
import collection.LongMap;
import core.OptionHolder;
import dart.DartMessenger;
import defaults.DefaultServiceFactory;
import defaults.DefaultServiceProvider;
import firebase.FirebaseAppHostApi;
import firebase.FirebaseCoreApi;
import imagepicker.ImagePickerApi;
import maps.MapsApi;
import maps.MapsInspectorApi;
import messaging.StandardMessageCodec;
import signin.GoogleSignInApi;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PigeonUtilsTest {
    /**
     * Shared by every proxy made in one test. The last entry is the most recently invoked API
     * method.
     */
    final List<String> calls = new ArrayList<>();

    /** An API whose every method records its name. */
    <T> T recordingApi(Class<T> type) {
        // The handler returns null for every method. Only the recorded method names are checked.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (proxy, method, args) -> {
            calls.add(method.getName());
            return null;
        }));
    }

    /** Sends [null, null, null] on the channel and returns the decoded reply. */
    static List send(DartMessenger messenger, String channel) throws InterruptedException {
        StandardMessageCodec codec = new StandardMessageCodec();
        // The one-element array lets the reply callback hand its result out. The latch makes send
        // wait up to five seconds and fail the test if no reply arrives.
        List[] reply = new List[1];
        CountDownLatch done = new CountDownLatch(1);
        messenger.send(channel, codec.encodeMessage(Arrays.asList(null, null, null)), bytes -> {
            reply[0] = (List) codec.decodeMessage(bytes);
            done.countDown();
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        return reply[0];
    }

    /** Every registered channel calls the API method its name ends with. */
    void assertEachChannelCallsItsMethod(DartMessenger messenger, String suffix) throws InterruptedException {
        for (Object name : new ArrayList<>(messenger.handlers.keySet())) {
            String channel = (String) name;
            // The method name comes from stripping the suffix and then keeping the text after the
            // last dot. For example, "...MapsApi.waitForMap.2" with suffix ".2" becomes
            // "...MapsApi.waitForMap", and then "waitForMap".
            String method = channel.substring(0, channel.length() - suffix.length());
            method = method.substring(method.lastIndexOf('.') + 1);
            send(messenger, channel);
            // Passing the channel as the assertion message makes any failure name the channel that
            // misrouted.
            assertEquals(channel, method, calls.get(calls.size() - 1));
        }
    }

    @Test
    public void setUpMapsApiRegistersTwentyTwoSuffixedChannels() throws Exception {
        DartMessenger messenger = new DartMessenger();
        // The suffix "2" is appended to each channel name after a dot.
        PigeonUtils.setUpMapsApi(messenger, "2", recordingApi(MapsApi.class));

        assertEquals(22, messenger.handlers.size());
        String waitForMap = "dev.flutter.pigeon.google_maps_flutter_android.MapsApi.waitForMap.2";
        assertTrue(messenger.handlers.containsKey(waitForMap));
        // This channel is registered without a task queue.
        assertNull(messenger.queues.get(waitForMap));
        assertEachChannelCallsItsMethod(messenger, ".2");
        // Twenty-two recorded calls means each channel reached the API exactly once.
        assertEquals(22, calls.size());

        // Setting up again with a null API unregisters every channel.
        PigeonUtils.setUpMapsApi(messenger, "2", null);
        assertTrue(messenger.handlers.isEmpty());
        try {
            // A null suffix is rejected with NullPointerException.
            PigeonUtils.setUpMapsApi(messenger, null, null);
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void everyChannelSetUpCallsItsNamedMethod() throws Exception {
        DartMessenger messenger = new DartMessenger();
        PigeonUtils.setUpMapsInspectorApi(messenger, "", recordingApi(MapsInspectorApi.class));
        // An empty suffix leaves the channel names unsuffixed, so the helper strips nothing.
        assertEquals(14, messenger.handlers.size());
        assertEachChannelCallsItsMethod(messenger, "");

        messenger = new DartMessenger();
        PigeonUtils.setUpGoogleSignInApi(messenger, recordingApi(GoogleSignInApi.class));
        assertEquals(9, messenger.handlers.size());
        // Among the sign-in channels, only getAccessToken and clearAuthCache get a task queue. The
        // other seven are registered without one.
        int queued = 0;
        for (Object name : messenger.handlers.keySet()) {
            if (messenger.queues.get(name) != null) {
                queued++;
                assertTrue(name.toString(), name.toString().endsWith(".getAccessToken") || name.toString().endsWith(".clearAuthCache"));
            }
        }
        assertEquals(2, queued);
        assertEachChannelCallsItsMethod(messenger, "");

        messenger = new DartMessenger();
        PigeonUtils.setUpImagePickerApi(messenger, recordingApi(ImagePickerApi.class));
        assertEquals(4, messenger.handlers.size());
        // pickMedia is registered without a queue, while pickImages has one.
        assertNull(messenger.queues.get("dev.flutter.pigeon.image_picker_android.ImagePickerApi.pickMedia"));
        assertNotNull(messenger.queues.get("dev.flutter.pigeon.image_picker_android.ImagePickerApi.pickImages"));
        assertEachChannelCallsItsMethod(messenger, "");

        messenger = new DartMessenger();
        PigeonUtils.setUpFirebaseCore(messenger, recordingApi(FirebaseCoreApi.class));
        assertEquals(3, messenger.handlers.size());
        assertEachChannelCallsItsMethod(messenger, "");
        // A null API clears the Firebase core channels too.
        PigeonUtils.setUpFirebaseCore(messenger, null);
        assertTrue(messenger.handlers.isEmpty());

        messenger = new DartMessenger();
        PigeonUtils.setUpFirebaseAppHostApi(messenger, recordingApi(FirebaseAppHostApi.class));
        assertEquals(3, messenger.handlers.size());
        assertEachChannelCallsItsMethod(messenger, "");
    }

    @Test
    public void enumCodesAndNames() {
        // Codes map to enum names. Code 7 for the encoder state yields the text "null" instead of
        // throwing.
        assertEquals("QUEUED", PigeonUtils.workStateName(3));
        assertEquals("AUTO", PigeonUtils.flashModeName(3));
        assertEquals("null", PigeonUtils.encoderStateName(7));
        assertEquals("INACTIVE", PigeonUtils.activityStateName(2));
        assertEquals("RELEASED", PigeonUtils.lifecycleStateName(5));
        // Name lookups are case-sensitive. "BYTE" maps to 3, but "byte" throws an
        // IllegalArgumentException whose message follows Enum.valueOf's "No enum constant" form,
        // and a null name gives "Name is null".
        assertEquals(3, PigeonUtils.compactionOf("BYTE"));
        assertEquals(4, PigeonUtils.flashModeOf("ALWAYS"));
        try {
            PigeonUtils.compactionOf("byte");
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage().startsWith("No enum constant ") && e.getMessage().endsWith(".byte"));
        }
        try {
            PigeonUtils.flashModeOf(null);
            fail();
        } catch (NullPointerException e) {
            assertEquals("Name is null", e.getMessage());
        }
    }

    @Test
    public void ordinalRemapAndFlags() {
        // toIndexValue keeps 3 as 3, toLegacyValue maps 2 to 1, and normalizeEnum keeps 4. An
        // input of 0 to normalizeEnum throws NullPointerException.
        assertEquals(3, PigeonUtils.toIndexValue(3));
        assertEquals(1, PigeonUtils.toLegacyValue(2));
        assertEquals(4, PigeonUtils.normalizeEnum(4));
        try {
            PigeonUtils.normalizeEnum(0);
            fail();
        } catch (NullPointerException expected) {
        }
        // 1, 2 and 4 combine to 0x07, and the 0x80 bit is added on top to give 0x87. Because flags
        // of all zeros still yield 0x80, that bit is set whatever the inputs. 0x87 lacks the 0x40
        // bit, so flagBit40 returns 0.
        assertEquals(0x87, PigeonUtils.combineFlags(1, 2, 4));
        assertEquals(0x80, PigeonUtils.flagBit80(PigeonUtils.combineFlags(0, 0, 0)));
        assertEquals(0, PigeonUtils.flagBit40(0x87));
    }

    @Test
    public void stringsAndMaps() {
        StringBuilder sb = new StringBuilder("a");
        // appendBoth writes into the given builder and returns its full text, so the builder
        // itself changes too.
        assertEquals("abc", PigeonUtils.appendBoth(sb, "b", "c"));
        assertEquals("abc", sb.toString());
        assertEquals("a b c", PigeonUtils.joinWithSpaces(Arrays.asList("a", "b", "c")));
        // Formatting "<%s>" with the array yields "<a>" under the tag "t".
        assertEquals("<a>", PigeonUtils.formatAndLog(new Object[]{"a", "b"}, 1, "<%s>", "t"));
        assertEquals("id7", PigeonUtils.appendInt("id", 7));
        assertEquals("x3y", PigeonUtils.buildString("x", 3, "y").toString());

        HashMap map = new HashMap();
        // Key 1 is given twice, first with "a" and later with "c". The later value wins, leaving
        // three entries.
        PigeonUtils.putFourEntries(1, map, "a", 2, "b", 1, "c", 3, "d");
        assertEquals("{1=c, 2=b, 3=d}", map.toString());
        LongMap longs = new LongMap();
        // putAndReturnLong stores 5 under key 9 and returns 7, its last argument.
        assertEquals(Long.valueOf(7), PigeonUtils.putAndReturnLong(5, longs, 9L, 7));
        assertEquals(Long.valueOf(5), longs.get(9L));
    }

    @Test
    public void fixedServiceIterators() {
        // Each loader yields exactly one default instance and then ends.
        Iterator providers = PigeonUtils.loadDefaultServices();
        assertTrue(providers.next() instanceof DefaultServiceProvider);
        assertFalse(providers.hasNext());
        Iterator factories = PigeonUtils.loadFallbackServices();
        assertTrue(factories.next() instanceof DefaultServiceFactory);
        assertFalse(factories.hasNext());
    }

    @Test
    public void columnNameAndErrorLog() {
        StringBuilder sb = new StringBuilder("(");
        // The resolver turns EVENT_ID into "event_id", and the separator is appended after it.
        PigeonUtils.appendColumnName(new DefaultDBNameResolver(), ColumnName.EVENT_ID, sb, ", ");
        assertEquals("(event_id, ", sb.toString());

        ShadowLog.clear();
        // The error line is the builder's prefix followed by the exception message, logged under
        // the given tag.
        PigeonUtils.logError(new RuntimeException("boom"), new StringBuilder("err: "), "T");
        assertEquals("err: boom", ShadowLog.getLogsForTag("T").get(0).msg);
    }

    @Test
    public void releaseUseCaseCallbackLooksUpTheOptionOnce() {
        List<Object[]> lookups = new ArrayList<>();
        // The proxy records the method name and its first two arguments for each call.
        OptionHolder holder = (OptionHolder) Proxy.newProxyInstance(OptionHolder.class.getClassLoader(), new Class[]{OptionHolder.class}, (proxy, method, args) -> {
            lookups.add(new Object[]{method.getName(), args[0], args[1]});
            return null;
        });
        PigeonUtils.releaseUseCaseCallback(holder);
        assertEquals(1, lookups.size());
        assertEquals("retrieveOption", lookups.get(0)[0]);
        // The key is compared by identity, and the default passed for it is null.
        assertTrue(lookups.get(0)[1] == UseCaseEventCallback.USE_CASE_EVENT_CALLBACK_KEY);
        assertNull(lookups.get(0)[2]);
    }
}
