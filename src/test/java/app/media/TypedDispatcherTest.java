/*
 * Exercises TypedDispatcher, whose behaviour is chosen by the integer given to its constructor.
 * The tests cover focus checks, chunk extractor creation, byte encoding through apply_2, Bundle
 * decoding through fromBundle and JSON parsing through readFrom. Each test builds a dispatcher
 * with one type number and checks the object or exception that number selects, so one method name
 * yields a VideoSize for one type and a Cue for another. Two static helpers build inputs: format
 * gives a Format carrying only a container MIME type, and read wraps a JSON string in a
 * JsonReader. Robolectric lets View and Bundle work off-device.
 */
package app.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Bundle;
import android.util.JsonReader;
import android.view.View;

import app.ads.AdGroup;
import app.ads.AdPlaybackState;
import app.chunk.BundledChunkExtractor;
import app.extractor.TrackOutput;
import app.logging.LogBatch;
import app.mkv.MatroskaExtractor;
import app.mp4.FragmentedMp4Extractor;
import app.player.Format;
import app.rawcc.RawCcExtractor;
import app.report.BinaryImage;
import app.report.CrashReport;
import app.report.Frame;
import app.report.ReportFile;
import app.report.ReportThread;
import app.report.RolloutAssignment;
import app.source.TrackGroup;
import app.text.Cue;
import app.trackselection.TrackSelectionOverride;
import app.trackselection.TrackSelectionOverrides;
import app.video.ColorInfo;
import app.video.VideoSize;

import com.transistorsoft.locationmanager.config.TSBackgroundPermissionRationale;
import com.transistorsoft.locationmanager.scheduler.ScheduleAlarmReceiver;
import com.transistorsoft.xms.g.tasks.Task;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TypedDispatcherTest {

    /**
     * Only containerMimeType is set. A null argument leaves it null, and the last createExtractor
     * check expects that case to yield a FragmentedMp4Extractor.
     */
    static Format format(String containerMimeType) {
        Format format = new Format();
        format.containerMimeType = containerMimeType;
        return format;
    }

    /**
     * A fresh dispatcher parses json each time, and the class of the result depends on type (21
     * gives ReportFile, 27 ReportThread, and so on), so callers cast it.
     */
    static Object read(int type, String json) throws Exception {
        return new TypedDispatcher(type).readFrom(new JsonReader(new StringReader(json)));
    }

    @Test
    public void isViewFocused() {
        // A newly built View in the Robolectric application has no focus, so type 0 is expected to
        // report false.
        assertFalse(new TypedDispatcher(0).isViewFocused(new View(RuntimeEnvironment.getApplication())));
    }

    @Test
    public void createExtractorByContainerType() {
        // A webm container yields a bundled extractor wrapping a MatroskaExtractor with flags 1,
        // and the first argument 2 is kept as primaryTrackType.
        BundledChunkExtractor webm = TypedDispatcher.createExtractor(2, format("video/webm"), false, null, null);
        assertEquals(1, ((MatroskaExtractor) webm.extractor).flags);
        assertEquals(2, webm.primaryTrackType);
        // text/vtt gives null rather than an extractor, while application/x-rawcc wraps a
        // RawCcExtractor.
        assertNull(TypedDispatcher.createExtractor(3, format("text/vtt"), false, null, null));
        assertTrue(TypedDispatcher.createExtractor(3, format("application/x-rawcc"), false, null, null).extractor instanceof RawCcExtractor);

        // The raw list and the anonymous TrackOutput are kept by identity, so assertSame can prove
        // the MP4 extractor receives these exact objects.
        ArrayList captions = new ArrayList();
        TrackOutput emsg = new TrackOutput() { };
        // With the boolean true and an mp4 container, the result is a FragmentedMp4Extractor with
        // flags 4, holding the same caption list and emsg output that were passed in.
        FragmentedMp4Extractor mp4 = (FragmentedMp4Extractor) TypedDispatcher.createExtractor(2, format("video/mp4"), true, captions, emsg).extractor;
        assertEquals(4, mp4.flags);
        assertSame(captions, mp4.closedCaptionFormats);
        assertSame(emsg, mp4.additionalEmsgTrackOutput);
        // A null container with false also falls to FragmentedMp4Extractor, but with flags 0, so
        // the two mp4 calls differ in flags.
        assertEquals(0, ((FragmentedMp4Extractor) TypedDispatcher.createExtractor(2, format(null), false, null, null).extractor).flags);
    }

    @Test
    public void applyEncodesReportsAndDelegatesToXms() {
        // Type 1 serialises a CrashReport to UTF-8 JSON bytes, and an empty session list becomes
        // an empty JSON array.
        byte[] report = (byte[]) new TypedDispatcher(1).apply_2(new CrashReport("1.0", Collections.emptyList()));
        assertEquals("{\"sdkVersion\":\"1.0\",\"sessions\":[]}", new String(report, StandardCharsets.UTF_8));
        // Type 2 encodes a LogBatch the same way, with its strings becoming the logRequests array.
        byte[] batch = (byte[]) new TypedDispatcher(2).apply_2(new LogBatch(Arrays.asList("a")));
        assertEquals("{\"logRequests\":[\"a\"]}", new String(batch, StandardCharsets.UTF_8));

        // Types 12 and 0 both return the Task's first constructor value "g", while type 6 rejects
        // a Task with ClassCastException.
        Task task = new Task("g", "h");
        assertEquals("g", new TypedDispatcher(12).apply_2(task));
        assertEquals("g", new TypedDispatcher(0).apply_2(task));
        try {
            new TypedDispatcher(6).apply_2(task);
            fail();
        } catch (ClassCastException expected) {
        }
    }

    @Test
    public void componentsAndCallbacks() {
        List components = new ArrayList();
        // components returns exactly the list the supplier lambda gives, checked by identity.
        assertSame(components, new TypedDispatcher(0).components(() -> components));

        // The static counters are shared across tests, so they are read first, and the asserts
        // check only that each grew by one.
        int rationales = TSBackgroundPermissionRationale.completed;
        int finished = ScheduleAlarmReceiver.finished;
        // onComplete and onFinish on type 0 each increment a counter on a different class.
        new TypedDispatcher(0).onComplete();
        new TypedDispatcher(0).onFinish();
        assertEquals(rationales + 1, TSBackgroundPermissionRationale.completed);
        assertEquals(finished + 1, ScheduleAlarmReceiver.finished);
    }

    @Test
    public void fromBundleDefaultsOfAnEmptyBundle() {
        // An empty Bundle shows the default each type falls back to when none of its keys are
        // present.
        Bundle empty = new Bundle();
        VideoSize size = (VideoSize) new TypedDispatcher(4).fromBundle(empty);
        // Type 4 gives a VideoSize with ratio 1, and width, height and rotation are checked
        // together through their sum being 0.
        assertEquals(1f, size.pixelWidthHeightRatio, 0f);
        assertEquals(0, size.width + size.height + size.unappliedRotationDegrees);
        // Type 12 gives a ColorInfo with colorSpace -1 and no HDR static info.
        ColorInfo color = (ColorInfo) new TypedDispatcher(12).fromBundle(empty);
        assertEquals(-1, color.colorSpace);
        assertNull(color.hdrStaticInfo);
        // Type 2 gives an AdPlaybackState with no ad groups and contentDurationUs of
        // Long.MIN_VALUE + 1.
        AdPlaybackState ads = (AdPlaybackState) new TypedDispatcher(2).fromBundle(empty);
        assertEquals(0, ads.adGroups.length);
        assertEquals(Long.MIN_VALUE + 1, ads.contentDurationUs);
        // Type 3 gives an AdGroup with count -1 and empty states, uris and durationsUs arrays.
        AdGroup group = (AdGroup) new TypedDispatcher(3).fromBundle(empty);
        assertEquals(-1, group.count);
        assertEquals(0, group.states.length + group.uris.length + group.durationsUs.length);
        // Type 6 gives a Cue with line -Float.MAX_VALUE and lineType Integer.MIN_VALUE. The window
        // colour is opaque black (0xFF000000), yet windowColorSet stays false.
        Cue cue = (Cue) new TypedDispatcher(6).fromBundle(empty);
        assertEquals(-Float.MAX_VALUE, cue.line, 0f);
        assertEquals(Integer.MIN_VALUE, cue.lineType);
        assertEquals(0xFF000000, cue.windowColor);
        assertFalse(cue.windowColorSet);
        assertEquals(0f, cue.shearDegrees, 0f);
        // These types do not accept an empty bundle: type 8 fails with IllegalArgumentException
        // and type 10 with NullPointerException.
        try {
            new TypedDispatcher(8).fromBundle(empty);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            new TypedDispatcher(10).fromBundle(empty);
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void fromBundleRebuildsNestedGroupsAndOverrides() {
        // Bundle keys are digit strings, and key "9" of a format bundle carries the container type
        // that the decoded Format exposes.
        Bundle formatBundle = new Bundle();
        formatBundle.putString("0", "f1");
        formatBundle.putString("9", "video/mp4");
        // A track group bundle holds its formats as a parcelable list under "0" and its id under
        // "1", and type 0 decodes it with one format.
        Bundle groupBundle = new Bundle();
        groupBundle.putParcelableArrayList("0", new ArrayList<>(Arrays.asList(formatBundle)));
        groupBundle.putString("1", "g");
        TrackGroup group = (TrackGroup) new TypedDispatcher(0).fromBundle(groupBundle);
        assertEquals("g", group.id);
        assertEquals(1, group.length);
        assertEquals("video/mp4", group.formats[0].containerMimeType);

        // Type 10 reads the whole group bundle nested under "0" and track indices under "1", so
        // {4, 7} comes back as the list [4, 7].
        Bundle overrideBundle = new Bundle();
        overrideBundle.putBundle("0", groupBundle);
        overrideBundle.putIntArray("1", new int[]{4, 7});
        TrackSelectionOverride override = (TrackSelectionOverride) new TypedDispatcher(10).fromBundle(overrideBundle);
        assertEquals(Arrays.asList(4, 7), override.trackIndices);
        // An empty int array is accepted and gives an empty index list, unlike the missing key in
        // the empty-bundle test.
        overrideBundle.putIntArray("1", new int[0]);
        assertTrue(((TrackSelectionOverride) new TypedDispatcher(10).fromBundle(overrideBundle)).trackIndices.isEmpty());

        // Type 9 reads a list of override bundles under "0" into a map keyed by TrackGroup, so one
        // override gives one entry whose key has id "g".
        Bundle overrides = new Bundle();
        overrides.putParcelableArrayList("0", new ArrayList<>(Arrays.asList(overrideBundle)));
        TrackSelectionOverrides map = (TrackSelectionOverrides) new TypedDispatcher(9).fromBundle(overrides);
        assertEquals(1, map.overrides.size());
        assertEquals("g", ((TrackGroup) map.overrides.keySet().iterator().next()).id);
    }

    @Test
    public void readFromParsesReportObjects() throws Exception {
        // Type 21 yields a ReportFile. The unknown "x" property is skipped, and the contents
        // string decodes to the bytes of "hi" as asserted.
        ReportFile file = (ReportFile) read(21, "{\"filename\":\"a.txt\",\"x\":1,\"contents\":\"aGk=\"}");
        assertEquals("a.txt", file.filename);
        assertArrayEquals("hi".getBytes(StandardCharsets.UTF_8), file.contents);
        // Type 28 yields a BinaryImage whose uuid is given in the same encoded form but stored as
        // the text "hi".
        BinaryImage image = (BinaryImage) read(28, "{\"name\":\"n\",\"size\":1,\"baseAddress\":2,\"uuid\":\"aGk=\"}");
        assertEquals(2, image.baseAddress);
        assertEquals(1, image.size);
        assertEquals("hi", image.uuid);
        // Type 27 reads frames as an array of nested objects, each becoming a Frame.
        ReportThread thread = (ReportThread) read(27, "{\"name\":\"main\",\"importance\":4,\"frames\":[{\"pc\":16,\"symbol\":\"run\"}]}");
        assertEquals("run", ((Frame) thread.frames.get(0)).symbol);
        // Type 22 combines a nested rolloutVariant object with flat fields, with templateVersion
        // read as a number.
        RolloutAssignment rollout = (RolloutAssignment) read(22, "{\"rolloutVariant\":{\"rolloutId\":\"r\",\"variantId\":\"v\"},"
                + "\"parameterKey\":\"k\",\"parameterValue\":\"p\",\"templateVersion\":3}");
        assertEquals("v", rollout.rolloutVariant.variantId);
        assertEquals(3, rollout.templateVersion);
    }

    @Test
    public void readFromNamesMissingRequiredProperties() throws Exception {
        // Each row holds a type, its JSON and the expected message. Missing required fields are
        // listed space-separated in a fixed order per type, for example "baseAddress size name"
        // for 28. A missing field inside the nested rolloutVariant is reported on its own.
        String[][] cases = {
                {"21", "{}", "Missing required properties: filename contents"},
                {"22", "{\"rolloutVariant\":{\"variantId\":\"v\"}}", "Missing required properties: rolloutId"},
                {"22", "{\"parameterKey\":\"k\"}", "Missing required properties: rolloutVariant parameterValue templateVersion"},
                {"26", "{\"libraryName\":\"l\"}", "Missing required properties: arch buildId"},
                {"27", "{\"name\":\"n\"}", "Missing required properties: importance frames"},
                {"28", "{\"uuid\":\"aGk=\"}", "Missing required properties: baseAddress size name"},
                {"29", "{\"pc\":1}", "Missing required properties: symbol"},
        };
        // Every row must throw IllegalStateException, and fail(c[1]) names the JSON that parsed
        // when it should not have.
        for (String[] c : cases) {
            try {
                read(Integer.parseInt(c[0]), c[1]);
                fail(c[1]);
            } catch (IllegalStateException e) {
                assertEquals(c[2], e.getMessage());
            }
        }
    }
}
