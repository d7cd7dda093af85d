package app.analytics;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.ServiceInfo;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.media.ImageReader;
import android.os.Bundle;
import android.telephony.CellInfo;
import android.telephony.CellInfoLte;
import android.telephony.TelephonyManager;

import app.capture.PendingCaptureRequest;
import app.context.AppContextProvider;
import app.cell.CellScanCallback;
import app.imaging.SettableCameraImage;
import app.maps.HeatmapOverlay;
import app.maps.OverlayRequest;
import app.result.PendingResult;
import app.video.QualityFallbackRule;
import app.video.VideoQuality;

import com.google.android.gms.maps.GoogleMap;
import com.huawei.hms.core.aidl.h_2;
import com.huawei.hms.support.api.PendingResultImpl;

import java.util.*;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServiceAdapterTest {

    @Test
    public void qualitySelectorKeepsItsQualitiesAndRejectsBadOnes() {
        List<VideoQuality> qualities = new ArrayList<>(List.of(VideoQuality.HD));
        ServiceAdapter selector = ServiceAdapter.createQualitySelector(qualities, QualityFallbackRule.NONE);
        qualities.add(VideoQuality.SD);
        assertEquals("QualitySelector{preferredQualities=[HD], fallbackStrategy=NONE}", selector.toString());
        for (List<VideoQuality> bad : List.of(List.<VideoQuality>of(), List.of(new VideoQuality("8K")))) {
            try {
                ServiceAdapter.createQualitySelector(bad, QualityFallbackRule.NONE);
                fail();
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    @Test
    public void constructsEmptyEnumSetsOnlyForParameterizedTypes() {
        ServiceAdapter constructor = new ServiceAdapter(0, null, new com.google.gson.reflect.TypeToken<EnumSet<TimeUnit>>() {}.getType());
        assertEquals(EnumSet.noneOf(TimeUnit.class), constructor.construct());
        try {
            new ServiceAdapter(0, null, EnumSet.class).construct();
            fail();
        } catch (com.google.gson.JsonIOException expected) {
            assertEquals("Invalid EnumSet type: class java.util.EnumSet", expected.getMessage());
        }
    }

    @Test
    public void tagsAcquiredImageWithPendingRequestOnce() {
        ImageReader reader = ImageReader.newInstance(640, 480, ImageFormat.YUV_420_888, 2);
        ServiceAdapter adapter = new ServiceAdapter(0, new PendingCaptureRequest("tag", List.of(7)), new app.imaging.ReaderImageSource(reader));
        post(reader);
        SettableCameraImage image = (SettableCameraImage) adapter.acquireNextImage();
        assertEquals(List.of(640, 480), List.of(image.getWidth(), image.getHeight()));
        assertEquals(7, image.getImageInfo().tags.tags.get("tag"));
        post(reader);
        try {
            adapter.acquireNextImage();
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("Pending request should not be null", expected.getMessage());
        }
        adapter.close();
    }

    private static void post(ImageReader reader) {
        Canvas canvas = reader.getSurface().lockCanvas(null);
        reader.getSurface().unlockCanvasAndPost(canvas);
    }

    @Test
    public void collectsCellsWhenLocationPermissionIsHeld() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextProvider.context = app;
        List<CellInfo> cells = List.of(new CellInfoLte());
        shadowOf((TelephonyManager) app.getSystemService("phone")).setCallbackCellInfos(cells);
        CountDownLatch called = new CountDownLatch(1);
        List<Object> received = new ArrayList<>();
        ServiceAdapter adapter = new ServiceAdapter(12);
        CellScanCallback callback = list -> {
            received.add(list);
            called.countDown();
        };
        adapter.collectCellInfo(callback);
        assertFalse(called.await(200, TimeUnit.MILLISECONDS));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        adapter.collectCellInfo(callback);
        assertTrue(called.await(5, TimeUnit.SECONDS));
        assertEquals(List.of(cells), received);
    }

    @Test
    public void permissionRepliesGoToThePendingResult() {
        PendingResult granted = new PendingResult();
        new ServiceAdapter(0, null, granted).f(true);
        assertEquals(Boolean.TRUE, granted.result);
        PendingResult busy = new PendingResult();
        new ServiceAdapter(0, null, busy).d();
        assertEquals("permissionRequestInProgress", busy.errorCode);
        assertEquals("Another permission request is already in progress", busy.errorMessage);
    }

    @Test
    public void addsHeatmapOverlaysByIdAndRejectsMissingData() {
        GoogleMap map = new GoogleMap();
        ServiceAdapter adapter = new ServiceAdapter(14);
        adapter.secondary = map;
        Map<String, Object> options = new HashMap<>(Map.of("heatmapId", "h1", "radius", 10));
        options.put("data", List.of(List.of(List.of(0.0, 0.0), 2.0), List.of(0.5, 0.5)));
        adapter.addTileOverlays(Arrays.asList(new OverlayRequest(null), new OverlayRequest(options)));
        assertEquals(1, ((Map) adapter.primary).size());
        HeatmapOverlay overlay = (HeatmapOverlay) ((Map) adapter.primary).get("h1");
        assertSame(overlay.tileOverlay, map.tileOverlays.get(0));
        assertSame(overlay.tileSource, overlay.tileOverlay.options.tileProvider);
        try {
            adapter.addTileOverlays(List.of(new OverlayRequest(Map.of("heatmapId", "h2"))));
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void findsBackendFactoryNamedInServiceMetaData() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceInfo info = new ServiceInfo();
        info.packageName = app.getPackageName();
        info.name = com.google.android.datatransport.runtime.backends.TransportBackendDiscovery.class.getName();
        info.metaData = new Bundle();
        info.metaData.putString("backend:com.google.android.datatransport.cct.CctBackendFactory", "cct, ");
        shadowOf(app.getPackageManager()).addOrUpdateService(info);
        ServiceAdapter adapter = new ServiceAdapter(app);
        assertNotNull(adapter.findBackendFactory("cct"));
        assertNull(adapter.findBackendFactory("x"));
        assertEquals(1, ((Map) adapter.secondary).size());
    }

    @Test
    public void onResultSetsResultUnlessFlaggedAndAlwaysReleasesLatch() {
        h_2 message = new h_2() {};
        for (boolean dropped : new boolean[]{false, true}) {
            PendingResultImpl pending = new PendingResultImpl();
            new ServiceAdapter(0, pending, new AtomicBoolean(dropped)).onResult(3, message);
            assertSame(dropped ? null : message, pending.result);
            assertEquals(0, pending.countLatch.getCount());
        }
    }

    @Test
    public void installsItselfAsPluginListener() {
        app.locations.LocationsPlugin plugin = new app.locations.LocationsPlugin();
        ServiceAdapter adapter = new ServiceAdapter(new app.plugin.PluginBinding(), plugin);
        app.cache.WifiScanCache listener = (app.cache.WifiScanCache) plugin.listener;
        assertEquals(26, listener.kind);
        assertSame(adapter, listener.worker);
    }
}
