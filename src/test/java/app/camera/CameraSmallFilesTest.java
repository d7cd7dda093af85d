package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.display.DisplayManager;
import android.media.MediaFormat;
import android.util.Size;
import android.view.Display;

import app.core.k2_2;
import app.core.m2_2;
import app.core.x0_2;
import base.CameraInfo;
import c0.o1_2;
import core.VideoProfile;
import g1.i_2;
import stream.CameraInfoAdapter;
import w.r_2;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCaptureResult;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowTotalCaptureResult;

@RunWith(RobolectricTestRunner.class)
public class CameraSmallFilesTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    private static VideoProfile profile(int bitrate) {
        return VideoProfile.create(2, MediaFormat.MIMETYPE_VIDEO_AVC, bitrate, 30, 1920, 1080, 8, 8, 1, 0);
    }

    @Test
    public void displayPickedAndSizeComputed() {
        ShadowDisplayManager.changeDisplay(Display.DEFAULT_DISPLAY, "w1080dp-h2400dp");
        ShadowDisplayManager.addDisplay("w720dp-h1280dp");
        DisplayManager dm = (DisplayManager) ctx.getSystemService(Context.DISPLAY_SERVICE);
        shadowOf(dm.getDisplay(Display.DEFAULT_DISPLAY)).setState(Display.STATE_OFF);
        DisplayMetricsProvider provider = new DisplayMetricsProvider(ctx);
        assertEquals(720, provider.getDisplay(true).getWidth());
        assertEquals(1080, provider.getDisplay(false).getWidth());
        assertEquals(new Size(1920, 1080), provider.getCachedSize());
        assertSame(provider.getCachedSize(), provider.getCachedSize());
        Display[] off = {dm.getDisplay(Display.DEFAULT_DISPLAY)};
        assertNull(DisplayMetricsProvider.pickLargestDisplay(off, true));
        assertSame(DisplayMetricsProvider.getInstance(ctx), DisplayMetricsProvider.getInstance(null));
    }

    @Test
    public void smallAndPortraitDisplays() {
        ShadowDisplayManager.changeDisplay(Display.DEFAULT_DISPLAY, "w320dp-h470dp");
        assertEquals(new Size(470, 320), new DisplayMetricsProvider(ctx).computeTargetSize());
        ShadowDisplayManager.changeDisplay(Display.DEFAULT_DISPLAY, "w100dp-h100dp");
        assertEquals(new Size(640, 480), new DisplayMetricsProvider(ctx).computeTargetSize());
        ShadowBuild.setModel("SM-A207M");
        assertEquals(new Size(1560, 720), new DisplayMetricsProvider(ctx).computeTargetSize());
        ShadowBuild.setBrand("samsung");
        ShadowBuild.setModel("SM-T580");
        ShadowDisplayManager.changeDisplay(Display.DEFAULT_DISPLAY, "w800dp-h480dp");
        assertEquals(new Size(1920, 1080), new DisplayMetricsProvider(ctx).computeTargetSize());
    }

    @Test
    public void mappingKinds() throws Exception {
        assertEquals(Boolean.TRUE, new MappingFunction(1).apply(Arrays.asList(false, true)));
        assertEquals(Boolean.FALSE, new MappingFunction(1).apply(Collections.emptyList()));
        CameraInfo info = new CameraInfo();
        assertSame(info, ((CameraInfoAdapter) new MappingFunction(4).apply(info)).info);

        android.media.MediaCodecInfo.CodecProfileLevel level = new android.media.MediaCodecInfo.CodecProfileLevel();
        level.profile = 8;
        level.level = 0x10000;
        MediaFormat caps = new MediaFormat();
        caps.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_AVC);
        caps.setString("bitrate-range", "1-20000000");
        caps.setString("size-range", "16x16-3840x2160");
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("avc.encoder").setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(caps).setIsEncoder(true)
                        .setColorFormats(new int[]{0x7F420888}).setProfileLevels(new android.media.MediaCodecInfo.CodecProfileLevel[]{
                                level}).build())
                .build());
        VideoProfile clamped = (VideoProfile) new MappingFunction(6).apply(profile(30_000_000));
        assertEquals(20_000_000, clamped.bitrate);
        VideoProfile inside = profile(8_000_000);
        assertSame(inside, new MappingFunction(6).apply(inside));
        assertNull(new MappingFunction(-1).apply(null));
        VideoProfile hevc = profile(1);
        hevc.mimeType = MediaFormat.MIMETYPE_VIDEO_HEVC;
        assertNull(new MappingFunction(7).apply(hevc));
        hevc.mimeType = null;
        try {
            new MappingFunction(7).apply(hevc);
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void configDelegateReadsBundle() {
        ConfigDelegate config = new ConfigDelegate();
        assertEquals(m2_2.METERING_REPEATING, config.K());
        assertTrue(config.W(k2_2.a0) instanceof SessionOptionUnpacker);
        assertFalse(config.N(x0_2.J));
        try {
            config.l();
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void reprocessingAndCaptureState() throws Exception {
        CameraCharacteristics cc = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(cc).set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, new int[]{0, 4});
        assertTrue(new ReprocessingState(new r_2(cc)).reprocessSupported);
        shadowOf(cc).set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, new int[]{0, 1});
        ReprocessingState state = new ReprocessingState(new r_2(cc));
        assertFalse(state.reprocessSupported);
        assertFalse(state.extensionAvailable);
        ShadowBuild.setModel("SM-G930F");
        assertTrue(new ReprocessingState(new r_2(cc)).extensionAvailable);
        assertFalse(new ReprocessingState(new r_2(ShadowCameraCharacteristics.newCameraCharacteristics())).reprocessSupported);

        CaptureSession session = new CaptureSession();
        i_2 completer = new i_2();
        assertEquals("Release[session=" + session + "]", new SessionReleaser(session).g(completer));
        assertSame(completer, session.releaseCompleter);
        try {
            new SessionReleaser(session).g(new i_2());
            fail();
        } catch (IllegalStateException expected) {
        }

        o1_2 pending = new o1_2();
        new PendingCaptureTask(pending, 7).run();
        assertTrue(pending.closed);

        TotalCaptureResult result = ShadowTotalCaptureResult.newTotalCaptureResult();
        ((ShadowCaptureResult) shadowOf(result)).set(CaptureResult.SENSOR_TIMESTAMP, 99L);
        i_2 waiting = new i_2();
        CaptureResultWaiter waiter = new CaptureResultWaiter(100, waiting);
        assertFalse(waiter.onCaptureResult(result));
        assertFalse(waiting.isDone());
        ((ShadowCaptureResult) shadowOf(result)).set(CaptureResult.SENSOR_TIMESTAMP, 100L);
        assertTrue(waiter.onCaptureResult(result));
        assertTrue(waiting.isDone());
        assertNull(waiting.get());
    }
}
