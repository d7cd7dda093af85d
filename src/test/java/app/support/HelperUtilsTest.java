/*
 * Tests HelperUtils, static helpers for reading streams, closing resources and HTTP connections,
 * writing files, compressing, registry lookup, numeric and range checks, coordinate conversion and
 * claiming a cancellable continuation. Several helpers report only through the "hmsSdk" log tag,
 * so logged searches ShadowLog for an exact message. The @After hook resets the shared logger
 * level and clears the static provider registry, since some tests change both. Network cases use a
 * local HttpServer and a port that is freed right after binding.
 */
package app.support;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;

import org.robolectric.RuntimeEnvironment;

import com.google.common.collect.a2_2;
import com.google.common.collect.k1_2;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.TreeSet;

import api.LimitHolder;
import app.analytics.PkceHelper;
import coroutines.Continuation;
import dispatch.CancellableImpl;
import internal.CompletedState;
import internal.Empty;
import internal.Outcome;
import location.CoordinateResult;
import ranges.IntRange;
import registry.Provider;
import registry.ProviderEntry;
import registry.ProviderMap;
import registry.ServiceRegistry;

@RunWith(RobolectricTestRunner.class)
public class HelperUtilsTest {
    /**
     * This Closeable always fails to close with message "e", which drives each close helper's
     * error path.
     */
    static final Closeable FAILING = () -> {
        throw new IOException("e");
    };

    @After
    public void reset() {
        PkceHelper.logger.minLevel = Log.INFO;
        ServiceRegistry.providers.clear();
    }

    /**
     * Returns true when any "hmsSdk" log entry has exactly this message.
     */
    static boolean logged(String message) {
        return ShadowLog.getLogsForTag("hmsSdk").stream().anyMatch(l -> l.msg.equals(message));
    }

    @Test
    public void readFullyKeepsUtf8SplitAcrossReads() throws IOException {
        // 1023 one-byte 'a' characters followed by the two-byte é put é's bytes at offsets 1023
        // and 1024. A reader taking 1024 bytes at a time splits that character, and it must still
        // decode intact.
        String text = new String(new char[1023]).replace('\0', 'a') + "é";
        assertEquals(text, HelperUtils.readFully(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8))));
    }

    @Test
    public void newStringBuilderStartsWithText() {
        assertEquals("ab", HelperUtils.newStringBuilder("ab").toString());
        // A null start is appended as the text "null", as StringBuilder.append does.
        assertEquals("null", HelperUtils.newStringBuilder(null).toString());
    }

    @Test
    public void closeHelpersLogRethrowOrSuppress() {
        // closeQuietly2 swallows the IOException and only logs it.
        HelperUtils.closeQuietly2(FAILING);
        assertTrue(logged("closeQuietly(): Exception when closing the closeable!"));

        // With no primary, closeFinally rethrows the close failure. With a primary, it attaches
        // the failure as suppressed and returns normally.
        IOException thrown = assertThrows(IOException.class, () -> HelperUtils.closeFinally(FAILING, null));
        assertEquals("e", thrown.getMessage());
        Throwable primary = new RuntimeException("p");
        HelperUtils.closeFinally(FAILING, primary);
        assertEquals("e", primary.getSuppressed()[0].getMessage());
    }

    @Test
    public void writeStringToFileOverwritesOrWarns() throws IOException {
        // The file first holds five bytes, so the check proves the write truncates. "hé" becomes
        // the three UTF-8 bytes 68 C3 A9.
        File file = File.createTempFile("h5a", ".txt");
        Files.write(file.toPath(), new byte[] {1, 2, 3, 4, 5});
        HelperUtils.writeStringToFile(file, "hé");
        assertArrayEquals(new byte[] {0x68, (byte) 0xC3, (byte) 0xA9}, Files.readAllBytes(file.toPath()));
        file.delete();

        // Given a directory, the helper writes nothing and logs a warning instead of throwing.
        HelperUtils.writeStringToFile(file.getParentFile(), "x");
        assertTrue(logged("saveInfoToFile(): No files need to be read"));
    }

    @Test
    public void disconnectQuietlyDisconnectsWithOrWithoutServer() throws IOException {
        // The level is lowered to DEBUG so the disconnect message is logged, and reset restores
        // INFO.
        PkceHelper.logger.minLevel = Log.DEBUG;
        // Port 0 binds any free port, and the handler answers 200 with a two-byte body.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("ok".getBytes());
            exchange.close();
        });
        server.start();
        try {
            URL url = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/");
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            assertEquals(200, connection.getResponseCode());
            // After a good response, disconnectQuietly logs the disconnect and no stream error.
            HelperUtils.disconnectQuietly(connection);
            assertTrue(logged(" connHttp disconnect"));
            assertFalse(logged("closeQuietly(): Exception when connHttp.getInputStream()!,There may be no network, or no INTERNET permission"));
        } finally {
            server.stop(0);
        }

        // The socket is bound only to learn a free port and is closed at once, so the later
        // connection to it is refused.
        int port;
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        // Logs are cleared so only the second call's messages are checked.
        ShadowLog.clear();
        // On the refused connection getInputStream fails; the helper logs that error and still
        // logs the disconnect.
        HelperUtils.disconnectQuietly((HttpURLConnection) new URL("http://127.0.0.1:" + port + "/").openConnection());
        assertTrue(logged("closeQuietly(): Exception when connHttp.getInputStream()!,There may be no network, or no INTERNET permission"));
        assertTrue(logged(" connHttp disconnect"));
    }

    @Test
    public void compressGivesZlibStream() {
        // Empty input gives the zlib header 78 9C, the empty final deflate block 03 00, and the
        // Adler-32 of no bytes, 00 00 00 01.
        assertArrayEquals(new byte[] {0x78, (byte) 0x9C, 3, 0, 0, 0, 0, 1}, HelperUtils.compress(new byte[0]));
    }

    @Test
    public void findEntryGivesProviderOrNull() {
        // Lookup has two levels: module name to ProviderMap, then key to ProviderEntry. A miss at
        // either level gives null.
        Provider provider = new Provider();
        ProviderMap map = new ProviderMap();
        map.entries.put("k", new ProviderEntry(provider));
        ServiceRegistry.providers.put("m", map);
        assertSame(provider, HelperUtils.findEntry("m", "k"));
        assertNull(HelperUtils.findEntry("m", "x"));
        assertNull(HelperUtils.findEntry("z", "k"));
    }

    @Test
    public void smallChecksAndComparisons() {
        // Zero fails with the message shown, and 1 passes.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> HelperUtils.checkParallelism(0));
        assertEquals("Expected positive parallelism level, but got 0", e.getMessage());
        HelperUtils.checkParallelism(1);

        // null orders before non-null, and two nulls compare equal.
        assertEquals(-1, HelperUtils.compareNullable(null, "a"));
        assertEquals(0, HelperUtils.compareNullable(null, null));
        assertEquals(1, HelperUtils.compareNullable("a", null));

        // POST counts as non-safe, while GET and HEAD do not.
        assertTrue(HelperUtils.isNonSafeMethod("POST"));
        assertFalse(HelperUtils.isNonSafeMethod("GET"));
        assertFalse(HelperUtils.isNonSafeMethod("HEAD"));

        // Both errors are rethrown, while the IOException returns without throwing.
        assertThrows(OutOfMemoryError.class, () -> HelperUtils.rethrowFatal(new OutOfMemoryError()));
        assertThrows(NoClassDefFoundError.class, () -> HelperUtils.rethrowFatal(new NoClassDefFoundError()));
        HelperUtils.rethrowFatal(new IOException());

        // The upper bound is exclusive, so 0 until 5 gives first 0 and last 4. Nothing lies below
        // Integer.MIN_VALUE, so the shared EMPTY range comes back.
        IntRange range = HelperUtils.createRangeUntil(0, 5);
        assertEquals(0, range.first);
        assertEquals(4, range.last);
        assertSame(IntRange.EMPTY, HelperUtils.createRangeUntil(0, Integer.MIN_VALUE));
    }

    @Test
    public void convertCoordinateGivesGcj02ForType1Only() {
        // Type 1 shifts 39.9, 116.4 to about 39.90140, 116.40624, and type 0 gives null.
        CoordinateResult result = HelperUtils.convertCoordinate(39.9, 116.4, 1);
        assertEquals(39.90140, result.lat, 1e-5);
        assertEquals(116.40624, result.lon, 1e-5);
        assertNull(HelperUtils.convertCoordinate(39.9, 116.4, 0));
    }

    @Test
    public void toSafeIntCapsAtPickerLimit() {
        // Values up to 100 pass through, 500 and null both give 100, and Long.MIN_VALUE throws
        // ArithmeticException.
        assertEquals(5, HelperUtils.toSafeInt(new LimitHolder(5L)));
        assertEquals(100, HelperUtils.toSafeInt(new LimitHolder(500L)));
        assertEquals(100, HelperUtils.toSafeInt(new LimitHolder(null)));
        assertThrows(ArithmeticException.class, () -> HelperUtils.toSafeInt(new LimitHolder(Long.MIN_VALUE)));
    }

    @Test
    public void maxTextureSizeIsZeroWithoutGl() {
        // With no GL context under Robolectric, the query yields 0.
        assertEquals(0, HelperUtils.getMaxTextureSize());
    }

    @Test
    public void claimCancellableReusesOrMakesOutcome() {
        // A plain continuation is wrapped in a new mode-1 outcome that delegates to it.
        Continuation plain = result -> { };
        Outcome outcome = HelperUtils.claimCancellable(plain);
        assertEquals(1, outcome.mode);
        assertSame(plain, outcome.delegate);

        // A CancellableImpl gives a mode-2 outcome, and its state is set to the shared reusable
        // claimed state.
        CancellableImpl impl = new CancellableImpl(plain);
        outcome = HelperUtils.claimCancellable(impl);
        assertEquals(2, outcome.mode);
        assertSame(app.aegis.util.AegisUtil.reusableClaimedState, impl.state);

        // An impl already holding a mode-2 outcome in a running state gets that outcome back. Its
        // decision becomes 0x1FFFFFFF and its state is reset to Empty.INSTANCE.
        Outcome held = new Outcome(2, impl);
        held.decision = 3;
        held.state = "running";
        impl.state = held;
        assertSame(held, HelperUtils.claimCancellable(impl));
        assertEquals(0x1FFFFFFF, held.decision);
        assertSame(Empty.INSTANCE, held.state);

        // A held outcome in CompletedState is marked detached, and a new outcome is returned in
        // its place.
        held.state = new CompletedState("r", new Object());
        impl.state = held;
        outcome = HelperUtils.claimCancellable(impl);
        assertNotSame(held, outcome);
        assertTrue(held.detached);

        // Any other kind of state is rejected with IllegalStateException.
        impl.state = "other";
        assertThrows(IllegalStateException.class, () -> HelperUtils.claimCancellable(impl));
    }

    @Test
    public void isSameOrderingComparesComparators() {
        // A TreeSet, and a k1_2 built with a2_2.a, count as the same ordering as a2_2.a; an
        // ArrayList does not.
        assertTrue(HelperUtils.isSameOrdering(new TreeSet<>(), a2_2.a));
        assertFalse(HelperUtils.isSameOrdering(new ArrayList<>(), a2_2.a));
        assertTrue(HelperUtils.isSameOrdering(new k1_2(a2_2.a, Arrays.asList("b", "a")), a2_2.a));
    }

    @Test
    public void initProxyNotificationsDelegatesOnce() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // The delegate is set asynchronously and a preference flag marks that it is done, so the
        // loop polls the flag for up to 2 s.
        HelperUtils.initProxyNotifications(context);
        for (int i = 0; i < 100 && !CommonUtils.getFcmPreferences(context).getBoolean("proxy_notification_initialized", false); i++) {
            Thread.sleep(20);
        }
        assertEquals("com.google.android.gms", manager.getNotificationDelegate());

        // With the flag stored, a second call does nothing, so the cleared delegate is still null
        // after 200 ms.
        manager.setNotificationDelegate(null);
        HelperUtils.initProxyNotifications(context);
        Thread.sleep(200);
        assertNull(manager.getNotificationDelegate());
    }
}
