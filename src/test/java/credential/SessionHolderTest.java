/*
 * Tests drive SessionHolder through its different constructors, each paired with the method that
 * constructor's arguments feed. The areas covered are work-token tracking, caption track setup,
 * quirk-filtered capture capabilities, removal from a config queue, key and spec pairing, EnumMap
 * construction for Gson, event reporting through a static reporter, and a timed task chain. Each
 * test builds a holder from small fixtures, calls one method and checks the result through public
 * fields or through the collaborators it was given. The reporting test writes the static
 * SessionHolder.reporter, so it sets it to null before it starts and again after it finishes.
 * ShadowLog captures the log lines that the config test counts.
 */
package credential;

import static org.junit.Assert.*;

import android.util.Size;
import app.analytics.WorkGenerationalId;
import app.core.*;
import camera.*;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;
import com.huawei.location.lite.common.chain.*;
import com.huawei.location.lite.common.util.filedownload.DownLoadFileBean;
import config.ConfigGeneration;
import holder.ValueHolder;
import java.io.File;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.Function;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import output.*;
import policy.ReportPolicy;
import report.Report;
import tasks.TaskChainBuilder;

@RunWith(RobolectricTestRunner.class)
public class SessionHolderTest {

    @Test
    public void workTokensAreTrackedUnderOneLock() {
        SessionHolder holder = new SessionHolder(0);
        // WorkGenerationalId is made of a name and a generation. A fresh but equal id returns the
        // same token, so ids are matched by value, not by identity.
        Object a0 = holder.getOrCreate(new WorkGenerationalId("a", 0));
        assertSame(a0, holder.getOrCreate(new WorkGenerationalId("a", 0)));
        Object a1 = holder.getOrCreate(new WorkGenerationalId("a", 1));
        WorkGenerationalId b0 = new WorkGenerationalId("b", 0);
        Object b = holder.getOrCreate(b0);
        // Removing by the spec id "a" drops every generation stored under that name. It returns
        // their tokens in creation order, a0 then a1, and leaves the "b" entry tracked.
        assertEquals(List.of(a0, a1), holder.removeByWorkSpecId("a"));
        assertTrue(holder.isTracked(b0) && !holder.isTracked(new WorkGenerationalId("a", 0)));
        // removeWork hands back the token it removed. Removing the same id a second time finds
        // nothing and yields null.
        assertSame(b, holder.removeWork(b0));
        assertNull(holder.removeWork(b0));
    }

    /**
     * Builds a Format with only a MIME type and the language "en" set. The MIME type is the field
     * the tests vary, and the language is the field they check.
     */
    private static app.player.Format caption(String mime) {
        app.player.Format format = new app.player.Format();
        format.sampleMimeType = mime;
        format.language = "en";
        return format;
    }

    @Test
    public void captionTracksGetGeneratedIds() {
        SessionHolder holder = new SessionHolder(List.of(caption("application/cea-608")));
        // The generator is built from the prefix "1/" and the numbers 5 and 1. The test expects a
        // track with id 5 and type 3, whose format id is the prefix followed by the track id,
        // "1/5", and whose format keeps the caller's language.
        holder.initCaptionTracks(new TrackSink(), new extractor.TrackIdGenerator("1/", 5, 1));
        // The created tracks are read back from the holder's second field as an array.
        TrackOutput track = ((TrackOutput[]) holder.second)[0];
        assertEquals("5 3 1/5 en", track.id + " " + track.type + " " + track.format.id + " " + track.format.language);
        // With a MIME type outside the accepted closed-caption types, such as text/vtt,
        // initCaptionTracks throws. The message names the rejected type.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> new SessionHolder(List.of(caption("text/vtt"))).initCaptionTracks(new TrackSink(), new extractor.TrackIdGenerator("1/", 5, 1)));
        assertEquals("Invalid closed caption mime type provided: text/vtt", e.getMessage());
    }

    @Test
    public void quirksNarrowTheFormats() {
        VideoFormat vga = new VideoFormat(640, 480);
        CaptureCapabilities caps = new ImmutableCaptureCapabilities(1, 9, List.of(), List.of(new VideoFormat(1920, 1080), vga));
        // The base provider reports every id as supported and always returns the same caps. Any
        // difference in the results therefore comes only from the quirks.
        CaptureCapabilityProvider base = new CaptureCapabilityProvider() {
            public boolean isSupported(int id) {
                return true;
            }

            public CaptureCapabilities getFilteredTrack(int id) {
                return caps;
            }
        };
        // The quirk list also holds a plain string next to the SizeQuirk. The filtering must still
        // work with that entry present.
        SessionHolder allowed = new SessionHolder(base, new HeadersBuilder(List.of(new quirks.SizeQuirk(List.of(new Size(640, 480))), "other")));
        assertTrue(allowed.isSupported(1));
        // Of the 1920x1080 and 640x480 formats, only the one matching the quirk's allowed size
        // survives.
        assertEquals(List.of(vga), allowed.getFilteredTrack(1).getSupportedFormats());
        // No format matches 320x240. The holder then reports the id as unsupported and returns
        // null rather than an empty capability set.
        SessionHolder none = new SessionHolder(base, new HeadersBuilder(List.of(new quirks.SizeQuirk(List.of(new Size(320, 240))))));
        assertFalse(none.isSupported(1));
        assertNull(none.getFilteredTrack(1));
        // With no quirks, the base capabilities pass through as the very same instance.
        assertSame(caps, new SessionHolder(base, new HeadersBuilder(List.of())).getFilteredTrack(1));
    }

    @Test
    public void configRemovalLogsWhenQueueBecomesEmpty() {
        ValueHolder status = new ValueHolder(0);
        ConfigGeneration g1 = new ConfigGeneration(1);
        // The holder's values field serves as the queue of pending config generations that
        // onConfigRemoved takes entries from.
        Collection<Object> queue = (Collection<Object>) status.values;
        queue.addAll(List.of(g1, new ConfigGeneration(2)));
        // Removing g1 leaves g2 queued and writes nothing under the "SettingsChannel" tag. Only
        // the later removal that empties the queue logs a line.
        new SessionHolder(status, g1).onConfigRemoved(null);
        assertEquals(1, queue.size());
        assertEquals(0, ShadowLog.getLogsForTag("SettingsChannel").size());
        // The one entry left in the queue is g2, so this removal empties it.
        new SessionHolder(status, queue.iterator().next()).onConfigRemoved(null);
        assertTrue(queue.isEmpty());
        assertEquals(1, ShadowLog.getLogsForTag("SettingsChannel").size());
    }

    @Test
    public void pendingRequestPairsKeyAndSpec() {
        crypto.CryptoSpec spec = new crypto.CryptoSpec("AES");
        javax.crypto.spec.SecretKeySpec key = new javax.crypto.spec.SecretKeySpec(new byte[16], "AES");
        // The pending request keeps the exact key instance. It holds the spec one level down, as
        // inner.delegate.
        ValueHolder request = new SessionHolder(spec, key).createPendingRequest();
        assertSame(key, request.key);
        assertSame(spec, request.inner.delegate);
    }

    @Test
    public void enumMapConstructorNeedsTheKeyType() {
        // The TypeToken subclass captures the full type EnumMap<TimeUnit, String>, which gives
        // construct the TimeUnit key class it needs. The result equals an empty EnumMap over
        // TimeUnit.
        Type type = new TypeToken<EnumMap<TimeUnit, String>>() {}.getType();
        assertEquals(new EnumMap<>(TimeUnit.class), new SessionHolder(null, type).construct());
        // The raw EnumMap class carries no type argument, so construct cannot find a key type. It
        // throws JsonIOException, and the message names the class.
        JsonIOException e = assertThrows(JsonIOException.class, () -> new SessionHolder(null, (Type) EnumMap.class).construct());
        assertEquals("Invalid EnumMap type: class java.util.EnumMap", e.getMessage());
    }

    @Test
    public void reportsGoThroughOneSharedReporter() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // reporter is static and shared by every holder, so it is cleared first so that no earlier
        // test leaks into this one.
        SessionHolder.reporter = null;
        new SessionHolder(() -> "", ReportPolicy.REPORT_ALWAYS).onEvent(app, "e", new Report("id"));
        // The first supplier's service name leaves the reporter unset. The "svc" name in the next
        // call creates it.
        assertNull(SessionHolder.reporter);
        new SessionHolder(() -> "svc", ReportPolicy.REPORT_ALWAYS).onEvent(app, "e", new Report("id"));
        // A reporter created under REPORT_ALWAYS has oobeCheck off.
        assertFalse(SessionHolder.reporter.settings.oobeCheck);
        // A holder with another service name and REPORT_AFTER_OOBE writes into the same reporter's
        // queue file. That file ends up with two lines, and the first carries service "svc" and
        // event "id".
        new SessionHolder(() -> "other", ReportPolicy.REPORT_AFTER_OOBE).onEvent(app, "e", new Report("id2"));
        List<String> lines = Files.readAllLines(SessionHolder.reporter.queueFile.toPath());
        assertEquals(2, lines.size());
        assertTrue(lines.get(0).contains("\"service\":\"svc\"") && lines.get(0).contains("\"event\":\"id\""));
        // Cleared again so that later tests start without this reporter.
        SessionHolder.reporter = null;
    }

    /**
     * Builds the chain config with the given timeout. Its delegate appends a's bean and file to
     * calls, and b's code and description to calls as one "code:description" string.
     */
    private static f_2 config(long timeoutMs, List<Object> calls) {
        ValueHolder done = new ValueHolder(0);
        done.delegate = new com.huawei.location.lite.common.util.filedownload.d_2() {
            public void a(DownLoadFileBean bean, File file) {
                calls.addAll(List.of(bean, file));
            }

            public void b(int code, String description) {
                calls.add(code + ":" + description);
            }
        };
        return new f_2(done, timeoutMs);
    }

    /**
     * Builds a chain with a 1000 ms timeout and adds the given task functions in order. It then
     * runs the chain and returns the callbacks that were recorded.
     */
    private static List<Object> run(Function<a_2, d_2>... tasks) throws g_2 {
        List<Object> calls = new ArrayList<>();
        TaskChainBuilder builder = new TaskChainBuilder(config(1000, calls));
        builder.tasks.addAll(List.of(tasks));
        new SessionHolder(builder).runChain();
        return calls;
    }

    @Test
    public void taskChainDeliversResultOrTimesOut() throws Exception {
        // An empty chain records no callback at all.
        assertEquals(List.of(), run());
        DownLoadFileBean bean = new DownLoadFileBean("f");
        File file = new File("f.bin");
        // This task stores the bean under "download_entity" and returns c_2 wrapping the same
        // data.
        Function<a_2, d_2> found = data -> {
            data.a.put("download_entity", bean);
            return new c_2(data);
        };
        // Two c_2 tasks set both "download_entity" and "download_file", and callback a then
        // receives the bean and the file.
        assertEquals(List.of(bean, file), run(found, data -> {
            data.a.put("download_file", file);
            return new c_2(data);
        }));
        // A first task returning b_2 with code 404 and description "nf" leaves only "404:nf" in
        // the recorded calls, even though found is queued after it.
        assertEquals(List.of("404:nf"), run(data -> {
            data.a.putAll(Map.of("download_result_code_key", 404, "download_result_desc_key", "nf"));
            return new b_2(data);
        }, found));
        // A b_2 task that set neither key gives the code 0 and no description text, so the
        // recorded string is "0:".
        assertEquals(List.of("0:"), run(b_2::new));

        // The 50 ms timeout is far below the task's 2000 ms sleep, so runChain throws g_2 and sets
        // the config's e flag.
        f_2 config = config(50, new ArrayList<>());
        TaskChainBuilder slow = new TaskChainBuilder(config);
        slow.tasks.add((Function<a_2, d_2>) data -> {
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                // Restores the interrupt flag, because catching InterruptedException clears it.
                Thread.currentThread().interrupt();
            }
            return new c_2(data);
        });
        assertThrows(g_2.class, () -> new SessionHolder(slow).runChain());
        assertTrue(config.e);
    }
}
