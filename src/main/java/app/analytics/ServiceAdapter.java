/*
 * Packs unrelated roles into one class: the kind field and the constructor used decide what the
 * untyped primary and secondary fields hold, and each method casts them to the types it needs, so
 * a method called on an instance built for another role fails with a ClassCastException. The roles
 * are a pass-through image source that stamps each acquired image with tags from a pending capture
 * request, a permission reply callback, a Gson EnumSet constructor, a video quality selector, a
 * heatmap tile-overlay registry, a cached transport backend lookup, a cell-info scanner and an HMS
 * result relay. Several methods keep state across calls by overwriting secondary, either caching a
 * looked-up value or consuming a one-shot request.
 */
package app.analytics;

import app.db.Database;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.BaseBundle;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.ArrayMap;
import android.util.Log;
import android.util.Pair;
import android.util.Size;
import android.view.Surface;

import app.imaging.CameraImage;
import app.imaging.ImageAvailableRelay;
import app.imaging.SettableCameraImage;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.gson.internal.ObjectConstructor;
import com.huawei.hms.support.api.PendingResultImpl;

import app.core.ImageAvailableListener;
import app.core.ImageSource;
import app.core.CaptureTags;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

import app.maps.HeatmapOverlay;
import app.maps.OverlayConverter;
import app.maps.OverlayRequest;

import app.camera.CameraContext;

import app.bridge.SharedHandle;
import app.capture.PendingCaptureRequest;
import app.cell.CellInfoUpdateCallback;
import app.cell.CellScanCallback;
import app.checks.Checks;
import app.context.AppContextProvider;
import app.device.PermissionUtil;
import app.device.ThreadPools;
import logging.Logger2;
import app.frame.FrameInfo;
import app.heatmap.HeatmapBuilder;
import app.heatmap.HeatmapTileSource;
import app.hms.ResultCallback;
import app.locations.LocationsPlugin;
import app.meta.ImageMetadata;
import app.plugin.PluginBinding;
import app.reply.ReplyCallback;
import app.reporting.ExceptionReporter;
import app.result.PendingResult;
import app.cache.WifiScanCache;
import app.video.QualityFallback;
import app.video.QualityFallbackRule;
import app.video.VideoQuality;

public final class ServiceAdapter implements ImageSource, com.dexterous.flutterlocalnotifications.h_2,
        ObjectConstructor, ResultCallback {
    public static SharedHandle sharedHandle;
    /**
     * Set once at construction; constructors branch on it, and toString gives kind 2 its
     * quality-selector form.
     */
    public final int kind;
    public Object secondary;
    public Object primary;

    /**
     * The caller supplies both slots as they are, with no checks, so their types must match the
     * methods that will be called.
     */
    public ServiceAdapter(int kind, Object object, Object object2) {
        this.kind = kind;
        this.secondary = object;
        this.primary = object2;
    }

    /**
     * Quality-selector form: primary holds a read-only copy of the list, so later changes to the
     * caller's list are not seen.
     */
    public ServiceAdapter(List list, QualityFallback fallbackStrategy) {
        kind = 2;
        // An empty list is allowed only with a fallback other than NONE.
        Checks.checkArgument(!list.isEmpty() || fallbackStrategy != QualityFallbackRule.NONE, "No preferred quality and fallback strategy.");
        this.primary = Collections.unmodifiableList(new ArrayList(list));
        this.secondary = fallbackStrategy;
    }

    @Override
    public final Object construct() {
        // primary must be the Type being built; a raw EnumSet with no type arguments is rejected.
        if (!(this.primary instanceof ParameterizedType)) {
            throw new com.google.gson.JsonIOException("Invalid EnumSet type: " + ((Type) this.primary).toString());
        }
        // For EnumSet<Color> the first argument is Color.class and noneOf returns an empty set to
        // be filled; a wildcard or type-variable argument is not a Class and reaches the
        // exception.
        Type type = ((ParameterizedType) this.primary).getActualTypeArguments()[0];
        if (type instanceof Class) {
            return EnumSet.noneOf((Class) type);
        }
        throw new com.google.gson.JsonIOException("Invalid EnumSet type: " + ((Type) this.primary).toString());
    }

    public ServiceAdapter(Database database, int kind) {
        this.kind = kind;
        // Any kind but 3 stores an InsertStatement built around this adapter and the database;
        // kind 3 keeps an identity-based set, where two equal but distinct objects count as
        // separate members.
        if (kind != 3) {
            this.primary = database;
            this.secondary = new InsertStatement(this, database, 3);
        } else {
            ExceptionReporter.checkNotNullParameter(database, "database");
            this.primary = database;
            Set set = Collections.newSetFromMap(new IdentityHashMap());
            ExceptionReporter.checkNotNullExpressionValue(set, "newSetFromMap(IdentityHashMap())");
            this.secondary = set;
        }
    }

    @Override
    public final void setOnImageAvailableListener(ImageAvailableListener listener, Executor executor) {
        ((ImageSource) this.primary).setOnImageAvailableListener(new ImageAvailableRelay(this, listener, 1), executor);
    }


    @Override
    public final CameraImage acquireNextImage() {
        // Every non-null image consumes the pending capture request; see wrapImageProxy.
        return wrapImageProxy(((ImageSource) this.primary).acquireNextImage());
    }

    @Override
    public final CameraImage acquireLatestImage() {
        return wrapImageProxy(((ImageSource) this.primary).acquireLatestImage());
    }

    public final SettableCameraImage wrapImageProxy(CameraImage image) {
        // A null image returns null and leaves the pending request for the next image.
        if (image == null) {
            return null;
        }
        // A request must be set in secondary before each non-null image; a second image after one
        // request fails here because the slot was cleared.
        Checks.checkState("Pending request should not be null", (PendingCaptureRequest) this.secondary != null);
        // Only the first stage id is used: tagKey k with stage ids [7, 9] yields tags {k=7}.
        Pair pair = new Pair(((PendingCaptureRequest) this.secondary).tagKey, ((PendingCaptureRequest) this.secondary).stageIds.get(0));
        CaptureTags emptyTags = CaptureTags.EMPTY;
        ArrayMap arrayMap = new ArrayMap();
        arrayMap.put((String) pair.first, pair.second);
        CaptureTags tags = new CaptureTags(arrayMap);
        // Clearing the slot makes each pending request tag exactly one image.
        this.secondary = null;
        // The wrapper keeps the original image and copies its width, height and timestamp into the
        // size and metadata.
        return new SettableCameraImage(image, new Size(image.getWidth(), image.getHeight()), new FrameInfo(new ImageMetadata(null, tags, image.getImageInfo().getTimestamp())));
    }

    @Override
    public final int getImageFormat() {
        return ((ImageSource) this.primary).getImageFormat();
    }

    public ServiceAdapter(int kind) {
        this.kind = kind;
        // Kinds 9 and 15 leave both slots null, 14 starts an empty overlay map, 12 binds the app
        // context and the TelephonyManager, and every other kind gets a false AtomicBoolean that
        // onResult reads.
        if (kind == 9) {
            return;
        }
        switch (kind) {
            case 12:
                Context context = AppContextProvider.getContext();
                this.primary = context;
                Object systemService = context.getSystemService("phone");
                // If the phone service is absent or of another type, secondary stays null and
                // collectCellInfo repeats the lookup.
                if (systemService instanceof TelephonyManager) {
                    this.secondary = (TelephonyManager) systemService;
                    return;
                }
                return;
            case 14:
                this.primary = new HashMap();
                return;
            case 15:
                return;
        }
        this.primary = new AtomicBoolean(false);
    }

    @Override
    public final void close() {
        ((ImageSource) this.primary).close();
    }

    /**
     * Fails the pending permission call with code permissionRequestInProgress; primary must be a
     * PendingResult that also implements ReplyCallback.
     */
    @Override
    public final void d() {
        ((ReplyCallback) ((PendingResult) this.primary)).error("permissionRequestInProgress", "Another permission request is already in progress", null);
    }

    @Override
    public final void clearOnImageAvailableListener() {
        ((ImageSource) this.primary).clearOnImageAvailableListener();
    }

    /**
     * Completes the pending permission call with the granted flag as a Boolean.
     */
    @Override
    public final void f(boolean granted) {
        PendingResult pendingResult = (PendingResult) this.primary;
        ((ReplyCallback) pendingResult).success(Boolean.valueOf(granted));
    }

    @Override
    public final int getMaxImages() {
        return ((ImageSource) primary).getMaxImages();
    }

    @Override
    public final int getHeight() {
        return ((ImageSource) this.primary).getHeight();
    }

    @Override
    public final Surface getSurface() {
        return ((ImageSource) this.primary).getSurface();
    }

    @Override
    public final int getWidth() {
        return ((ImageSource) this.primary).getWidth();
    }


    /**
     * Needs a Map in primary (kind 14 supplies a HashMap) and a GoogleMap in secondary; requests
     * without options are skipped.
     */
    public final void addTileOverlays(List list) {
        for (OverlayRequest request : (List<OverlayRequest>) list) {
            Map options = request.options;
            if (options != null) {
                WifiScanCache sink = new WifiScanCache(28);
                // Parses the options into a HeatmapBuilder left in the sink and returns the
                // overlay id used as the map key.
                String id = OverlayConverter.readHeatmapOptions(options, sink);
                HeatmapBuilder builder = (HeatmapBuilder) sink.value;
                // A builder without data aborts the loop; overlays added for earlier requests stay
                // in place.
                if (builder.data == null) {
                    throw new IllegalStateException("No input data: you must use either .data or .weightedData before building");
                }
                HeatmapTileSource tileSource = new HeatmapTileSource(builder);
                Object map = this.secondary;
                TileOverlayOptions overlayOptions = new TileOverlayOptions().tileProvider(tileSource);

                ((Map) this.primary).put(id, new HeatmapOverlay(tileSource, ((GoogleMap) map).addTileOverlay(overlayOptions)));
            }
        }
    }

    /**
     * Resolves a backend name to a new factory instance, building the name-to-class map from
     * service metadata on first use and caching it in secondary.
     */
    public final CctBackendFactory findBackendFactory(String name) {
        Map cached = (Map) this.secondary;
        // The map is built once; a failed metadata read caches an empty map, so later calls return
        // null without retrying.
        if (cached == null) {
            Map backends;
            Context context = (Context) this.primary;
            BaseBundle bundle = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                } else {
                    // Without GET_META_DATA, serviceInfo.metaData is not filled in.
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), PackageManager.GET_META_DATA);
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData;
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                    }
                }
            } catch (PackageManager.NameNotFoundException unused) {
                Log.w("BackendRegistry", "Application info not found.");
            }
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                backends = Collections.emptyMap();
            } else {
                HashMap<String, String> hashMap = new HashMap<>();
                for (String key : bundle.keySet()) {
                    Object value = bundle.get(key);
                    // Only string values under keys starting with backend: count; substring(8)
                    // drops that eight-character prefix.
                    if ((value instanceof String) && key.startsWith("backend:")) {
                        // Key backend:a.B with value "cct, ,gdt" maps cct and gdt to a.B, and the
                        // blank middle piece trims to empty and is skipped. A name listed under
                        // two keys keeps the key iterated last.
                        for (String piece : ((String) value).split(",", -1)) {
                            String backendName = piece.trim();
                            if (!backendName.isEmpty()) {
                                hashMap.put(backendName, key.substring(8));
                            }
                        }
                    }
                }
                backends = hashMap;
            }
            this.secondary = backends;
        }
        // Unknown names, and any reflection failure caught below, give null rather than an
        // exception.
        String className = (String) ((Map) this.secondary).get(name);
        CctBackendFactory cctBackendFactory = null;
        if (className != null) {
            try {
                // Uses the declared no-argument constructor, so a new instance is made on every
                // call.
                cctBackendFactory = (CctBackendFactory) Class.forName(className).asSubclass(CctBackendFactory.class).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
            } catch (ClassNotFoundException e) {
                Log.w("BackendRegistry", String.format("Class %s is not found.", className), e);
            } catch (IllegalAccessException | InstantiationException e) {
                Log.w("BackendRegistry", String.format("Could not instantiate %s.", className), e);
            } catch (NoSuchMethodException | InvocationTargetException e) {
                Log.w("BackendRegistry", String.format("Could not instantiate %s", className), e);
            }
        }
        return cctBackendFactory;
    }

    /**
     * Needs a Context in primary; the callback gets cell info directly, through
     * CellInfoUpdateCallback, or not at all when the telephony service or the permission is
     * missing.
     */
    public final void collectCellInfo(CellScanCallback cell) {

        String message;
        if ((TelephonyManager) this.secondary == null) {
            Object systemService = ((Context) this.primary).getSystemService("phone");
            if (systemService instanceof TelephonyManager) {
                this.secondary = (TelephonyManager) systemService;
            } else {
                message = "telephonyManager is null";
                Logger2.log("CellScanManager", message);
                return;
            }
        }
        // From Android 10 (Q) this path requires ACCESS_FINE_LOCATION before asking for a fresh
        // update on the shared thread pool; earlier versions read the last known cell info
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (PermissionUtil.hasPermission((Context) this.primary, "android.permission.ACCESS_FINE_LOCATION")) {
                try {
                    ((TelephonyManager) this.secondary).requestCellInfoUpdate((ThreadPoolExecutor) ThreadPools.INSTANCE.executor, new CellInfoUpdateCallback(cell));
                } catch (Exception e) {
                    // If the async request throws, the last known cell info is delivered directly
                    // instead.
                    Logger2.log("CellScanManager", "requestCellInfoUpdate exception");
                    cell.onCellInfo(((TelephonyManager) this.secondary).getAllCellInfo());
                }
            } else {
                // Without the permission the callback is never called.
                message = "do not ACCESS_FINE_LOCATION";
                Logger2.log("CellScanManager", message);
                return;
            }
        } else {
            cell.onCellInfo(((TelephonyManager) this.secondary).getAllCellInfo());
        }
    }


    /**
     * Null or empty lists, or any quality outside VideoQuality.ALL, fail through Checks; a list
     * that passes also meets the constructor's own check.
     */
    public static ServiceAdapter createQualitySelector(List list, QualityFallback fallbackStrategy) {

        Checks.checkNotNull(list, "qualities cannot be null");
        Checks.checkArgument(!list.isEmpty(), "qualities cannot be empty");
        for (VideoQuality quality : (List<VideoQuality>) list) {
            StringBuilder message = new StringBuilder("qualities contain invalid quality: ");
            message.append(quality);
            Checks.checkArgument(VideoQuality.ALL.contains(quality), message.toString());
        }
        return new ServiceAdapter(list, fallbackStrategy);
    }

    public ServiceAdapter(CameraContext contextHolder) {
        kind = 1;
        this.primary = contextHolder;
    }

    /**
     * Replaces the plugin's listener with one bound to this adapter.
     */
    public ServiceAdapter(PluginBinding pluginBinding, LocationsPlugin locationsPlugin) {
        kind = 13;
        this.primary = pluginBinding;
        this.secondary = locationsPlugin;
        locationsPlugin.listener = new WifiScanCache(this, 26);
    }

    /**
     * secondary starts null so findBackendFactory builds its cache on the first call.
     */
    public ServiceAdapter(Context context) {
        kind = 5;
        this.secondary = null;
        this.primary = context;
    }

    @Override
    public final void onResult(int code, com.huawei.hms.core.aidl.h_2 message) {
        // With the flag in primary set, the result is dropped, but the latch still counts down so
        // a waiting thread is released either way.
        if (!((AtomicBoolean) this.primary).get()) {
            ((PendingResultImpl) this.secondary).setResult(code, message);
        }
        ((PendingResultImpl) this.secondary).countLatch.countDown();
    }

    @Override
    public final String toString() {
        // Only kind 2 has its own form, e.g. QualitySelector{preferredQualities=[...],
        // fallbackStrategy=...}.
        switch (kind) {
            case 2:
                return "QualitySelector{preferredQualities=" + (List) primary + ", fallbackStrategy=" + (QualityFallbackRule) secondary + "}";
            default:
                return super.toString();
        }
    }

}
