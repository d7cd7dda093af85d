/*
 * Checks CommonUtils, a set of static helpers for logging, reflection, tag and URL strings, error
 * wrapping and reporting, coordinate conversion, preferences and server region choice. Most tests
 * call a helper and assert its return value. Others watch side effects instead: ShadowLog output,
 * a temporary uncaught-exception handler on the current thread, or a counting Rpc subclass
 * together with the SharedPreferences from getFcmPreferences. Robolectric supplies the
 * application, logs and system properties.
 */
package app.support;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;
import androidx.fragment.app.f0_2;
import api.ServiceException;
import com.google.android.gms.cloudmessaging.Rpc;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import exceptions.WrappedException;
import functions.ThrowingConsumer;
import http.Request;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import messages.MessageEntry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.util.ReflectionHelpers;
import regions.Region;
import registry.ReflectionException;
import service.ServiceHolder;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {
    /**
     * This is the target for invokeStaticMethod. Its only static method takes a String, so a
     * lookup with an int signature finds nothing.
     */
    public static class Props {
        public static String get(String key) {
            return "v:" + key;
        }
    }

    @Test
    public void createMessageLogsAndReturnsEntry() {
        // {0} is filled with "x", the entry is logged at ERROR under tag "UCS-R" built from "R",
        // and the returned entry carries the given code and msg.
        MessageEntry entry = CommonUtils.createMessage("R", "failed {0}", new Object[]{"x"}, 2001, "m");
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("UCS-R").get(0);
        assertEquals(Log.ERROR, item.type);
        assertEquals("failed x", item.msg);
        assertEquals(2001, entry.code);
        assertEquals("m", entry.msg);
    }

    @Test
    public void staticGetIsCalledReflectively() throws Exception {
        // A matching signature calls Props.get. An int signature returns null instead of throwing,
        // while the String signature with no arguments throws ReflectionException.
        assertEquals("v:k", CommonUtils.invokeStaticMethod(Props.class, new Class[]{String.class}, new Object[]{"k"}));
        assertNull(CommonUtils.invokeStaticMethod(Props.class, new Class[]{int.class}, new Object[]{1}));
        assertThrows(ReflectionException.class, () -> CommonUtils.invokeStaticMethod(Props.class, new Class[]{String.class}, new Object[0]));
        // A class name that cannot be found yields an empty string.
        assertEquals("", CommonUtils.getSystemProperty("no.such.Props", "k"));
        // Robolectric's property override lets getEmuiVersion read a value without a device.
        ShadowSystemProperties.override("ro.build.version.emui", "E14");
        assertEquals("E14", CommonUtils.getEmuiVersion());
    }

    @Test
    public void tagsAndTextHelpers() throws IOException {
        // The result is the tag, then "-" and the middle value, then "#" and the id. The
        // "_default_config_tag" tag drops the middle part, and joinTag returns that tag unchanged.
        assertEquals("a-b#c", CommonUtils.joinTagWithId("a", "b", "c"));
        assertEquals("_default_config_tag#c", CommonUtils.joinTagWithId("_default_config_tag", "b", "c"));
        assertEquals("_default_config_tag", CommonUtils.joinTag("_default_config_tag", "b"));
        // Repeated leading slashes collapse to one, and an empty path becomes "/".
        assertEquals("/a/b", CommonUtils.ensureLeadingSlash("//a/b"));
        assertEquals("/", CommonUtils.ensureLeadingSlash(""));
        // A non-null query is appended after "?" even when it is empty, giving "/p?"; only a null
        // query leaves the path bare.
        assertEquals("/p?q=1", CommonUtils.getUrlWithQuery(new Request("/p", "q=1")));
        assertEquals("/p?", CommonUtils.getUrlWithQuery(new Request("/p", "")));
        assertEquals("/p", CommonUtils.getUrlWithQuery(new Request("/p", null)));
        assertFalse(CommonUtils.isNullOrEmpty(Arrays.asList(1)));
        boolean[] closed = {false};
        ByteArrayInputStream in = new ByteArrayInputStream("\u00e4b".getBytes("UTF-8")) {
            @Override
            public void close() {
                closed[0] = true;
            }
        };
        assertEquals("\u00e4b", CommonUtils.readStreamAsString(in));
        assertFalse(closed[0]);
    }

    @Test
    public void undeliveredAndUnhandledErrors() {
        IllegalStateException error = new IllegalStateException("E");
        // This consumer always throws error, which drives every failure path below.
        ThrowingConsumer throwing = value -> {
            throw error;
        };
        // With no prior exception, a new f0_2 is created with the thrown error as its cause and
        // the element named in its message.
        f0_2 first = CommonUtils.handleUndeliveredElement(throwing, "o", null);
        assertSame(error, first.getCause());
        assertEquals("Exception in undelivered element handler for o", first.getMessage());
        // A consumer that does not throw gets the prior exception back untouched.
        assertSame(first, CommonUtils.handleUndeliveredElement(value -> { }, "o", first));
        // When a prior exception exists, the new failure is added to it as suppressed and that
        // same object is returned.
        f0_2 prior = new f0_2(13, "P", null);
        assertSame(prior, CommonUtils.handleUndeliveredElement(throwing, "o", prior));
        assertSame(error, prior.getSuppressed()[0]);

        List<Throwable> uncaught = new ArrayList<>();
        // The thread's handler is swapped for one that collects into a list, and finally restores
        // the old one so later tests see the usual handler.
        Thread.UncaughtExceptionHandler old = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> uncaught.add(e));
        try {
            // The collector's failure reaches the handler wrapped, with error as its cause.
            CommonUtils.createFlowCollector(throwing, "o", null).invoke(null);
            assertSame(error, uncaught.get(0).getCause());
            // A checked IOException arrives wrapped in WrappedException and an unchecked one
            // arrives as itself. A null is replaced by an exception whose message begins as shown.
            CommonUtils.reportUnhandledError(new IOException());
            assertTrue(uncaught.get(1) instanceof WrappedException);
            CommonUtils.reportUnhandledError(error);
            assertSame(error, uncaught.get(2));
            CommonUtils.reportUnhandledError(null);
            assertTrue(uncaught.get(3).getMessage().startsWith("onError called with a null Throwable."));
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(old);
        }
    }

    @Test
    public void coordinatesAreConvertedInRangeOnly() {
        // Latitude 91 is out of range and gives null, while 39.9, 116.4 keeps its latitude within
        // 0.01.
        assertNull(CommonUtils.transformCoordinate(91, 0));
        assertEquals(39.9, CommonUtils.transformCoordinate(39.9, 116.4).lat, 0.01);
    }

    @Test
    public void proxyRetentionIsSetOnlyWhenChanged() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int[] calls = {0};
        // Calls to setRetainProxiedNotifications are counted, so the test can tell when
        // setProxyRetention actually reaches the RPC.
        ServiceHolder holder = new ServiceHolder(new Rpc(app) {
            @Override
            public Task<Void> setRetainProxiedNotifications(boolean retain) {
                calls[0]++;
                return Tasks.forResult(null);
            }
        });
        SharedPreferences prefs = CommonUtils.getFcmPreferences(app);
        // The first call with true makes one RPC. The preference is written asynchronously, so the
        // loop polls up to 100 × 20 ms = 2 s for it.
        CommonUtils.setProxyRetention(app, holder, true);
        assertEquals(1, calls[0]);
        for (int i = 0; i < 100 && !prefs.contains("proxy_retention"); i++) {
            Thread.sleep(20);
        }
        assertTrue(prefs.getBoolean("proxy_retention", false));
        // Repeating true makes no call, and neither does false with SDK_INT forced to 28, so the
        // count is still 1.
        CommonUtils.setProxyRetention(app, holder, true);
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        CommonUtils.setProxyRetention(app, holder, false);
        // SDK_INT is restored to 35 before the assert so the lowered value does not remain.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        assertEquals(1, calls[0]);
    }

    @Test
    public void regionsAndErrorLists() {
        // Region codes match case-sensitively: "DE" maps to DE and "de" falls back to GLOBAL. With
        // no code, the URL containing "drru" selects RU.
        assertEquals(Region.DE, CommonUtils.getServerRegion("DE", null));
        assertEquals(Region.GLOBAL, CommonUtils.getServerRegion("de", null));
        assertEquals(Region.RU, CommonUtils.getServerRegion(null, "https://connect-drru.x"));
        // A plain exception gives three strings: its toString, its simple class name, and a line
        // with its cause and stack trace.
        List errors = CommonUtils.toErrorList(new IllegalStateException("bad"));
        assertEquals("java.lang.IllegalStateException: bad", errors.get(0));
        assertEquals("IllegalStateException", errors.get(1));
        assertTrue(((String) errors.get(2)).startsWith("Cause: null, Stacktrace: java.lang.IllegalStateException: bad"));
        // A ServiceException instead gives its three constructor values in order.
        assertEquals(Arrays.asList("c", "m", "d"), CommonUtils.toErrorList(new ServiceException("c", "m", "d")));
    }
}
