/*
 * Builds and queues batched analytics uploads, and also holds helpers for service URL caching,
 * weighted base-URL selection, action mode wrapping, media and DRM event re-basing, camera output
 * binding, audio settings checks, work-ID storage and an emoji glyph trie. Instances keep no typed
 * state: dataSource, context, cache and executor change meaning with the constructor used, and
 * each method casts them to the types its own constructor stored. Calling a method on an instance
 * built for another role fails with a ClassCastException. The static JSON and map helpers use no
 * instance state and can be called alone.
 */
package app.analytics;

import actionmode.ActionModeCallback;
import actionmode.CallbackModeWrapper;
import actionmode.SupportActionMode;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.Size;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import app.camera.ConsumerCallback;
import app.camera.FallbackTask;
import app.camera.IndexedComparator;
import app.camera.TaggedRunnable;
import app.core.CameraHandle;
import app.core.StreamSettings;
import app.support.CheckUtils;
import app.support.CommonUtils;
import app.support.HelperUtils;

import audio.AudioConfig;

import cachemanager.GrsCacheManager;

import callback.TabsCallback;

import callbacks.ProcessTextHandler;
import app.util.ReceiverUnreachable;

import camera.InputSurfaceRequest;
import camera.SurfaceRequestFallback;
import camera.TransformInfoNotifier;
import camera.TransformationData;
import camera.Utils;

import channel.PlatformChannel;
import channel.StandardCodec;

import collection.LookupMap;
import app.room.SharedStatement;

import com.google.common.collect.r0_2;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.StringUtils;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;

import common.CacheUtils;
import common.HeaderFields;

import concurrent.PendingFuture;

import config.TagConfigs;

import crypto.SpCipher;

import dart.DartMessenger;

import dash.BaseUrlEntry;

import app.db.Database;
import db.InsertAdapter;
import db.Query;

import drm.DrmEventDispatcher;
import drm.DrmEventListener;

import emoji.GlyphMetadata;
import emoji.TrieNode;

import engine.FlutterLoaderCore;

import env.AppEnv;

import executor.MainExecutor;

import flatbuf.MetadataList;
import flatbuf.Table;

import future.CallbackRunnable;
import future.ChainedFuture;

import grsrequest.GrsRequestContext;

import io.flutter.embedding.engine.FlutterJNI;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import loader.LoaderSettings;

import local.LocalConfig;

import logging.Logger2;

import media.SourceHolder;
import media.SourceList;

import mediautil.Platform;

import menu.MenuItemWrapper;
import menu.MenuSource;
import menu.MenuWrapper;

import menucompat.CompatMenuItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import plugin.tasks.ConfigBuilder;

import prefs.SharedStore;

import processing.ConsumerSurfaceFunction;
import processing.DefaultFrameProcessor;
import processing.FrameProcessor;
import processing.NodeInput;
import processing.NodeOutConfig;
import processing.OutputMap;
import processing.SettableSurface;
import processing.SurfaceLink;
import processing.TransformUpdater;

import random.RandomStrings;

import request.UploadBody;

import result.GrsResponse;

import run.IndexedAction;
import run.IndexedTask;

import app.checks.Checks;
import sdk.ConfigRegistry;
import sdk.DeviceInfo;
import sdk.Event;
import sdk.GlobalState;
import sdk.IdType;
import sdk.PublicKeyFetchTask;
import sdk.RsaCipher;
import sdk.SendEventsTask;
import sdk.StoreEventsTask;
import sdk.TagConfig;
import sdk.TagTypeConfig;
import sdk.TaskQueue;
import sdk.WorkKey;
import sdk.WorkKeyManager;

import source.LoadData;
import source.LoadInfo;
import source.PeriodId;
import source.SourceEventDispatcher;
import source.SourceEventListener;

import status.CacheStatus;

import store.GrsCache;

import customtabs.TabsConnection;

import text.Strings;

import threads.PoolThreadFactory;

import util.Dispatch;
import util.TransformUtils;

public final class EventReporter implements ActionModeCallback, SourceEventListener, DrmEventListener {
    /**
     * Set by getInstance on its first call and returned on later calls; being public, other code
     * can also replace it directly.
     */
    public static EventReporter instance;

    /**
     * Role by constructor: for the media source role these hold the holder, event dispatcher, DRM
     * dispatcher and source list; for the URL selection role, two exclusion maps, a selection
     * cache and a Random.
     */
    public Object dataSource;
    public Object context;
    public Object cache;
    public Object executor;

    /**
     * Only type codes 6 and 8 set any field; any other value leaves all four fields null.
     */
    public EventReporter(int a) {
        initByType(a);
    }

    /**
     * Fills each empty slot of a fresh ConfigBuilder with a default: loader settings, a cached
     * thread pool, then a loader core bound to that pool.
     */
    public static EventReporter getInstance() {
        if (instance == null) {
            ConfigBuilder builder = new ConfigBuilder();
            if (builder.settings == null) {
                builder.settings = new LoaderSettings(5);
            }
            if (builder.executorService == null) {
                builder.executorService = Executors.newCachedThreadPool(new PoolThreadFactory(builder, 0));
            }
            if (builder.value == null) {
                FlutterJNI flutterJNI = new FlutterJNI();
                ExecutorService executorService = (ExecutorService) builder.executorService;
                builder.value = new FlutterLoaderCore(flutterJNI, executorService);
            }
            FlutterLoaderCore loader = (FlutterLoaderCore) builder.value;
            ReceiverUnreachable.ensure(builder.extra);
            LoaderSettings settings = (LoaderSettings) builder.settings;
            ExecutorService executorService = (ExecutorService) builder.executorService;
            // Stores the loader in dataSource, null in context, the settings in cache and the
            // thread pool in executor.
            instance = new EventReporter(loader, null, settings, executorService);
        }
        return instance;
    }

    /**
     * Code 6 sets up an empty list in context and an empty string in executor; code 8 builds the
     * same exclusion maps and selection cache as the Random constructor, with a new Random.
     */
    private void initByType(int a) {
        switch (a) {
            case 6: {
                dataSource = null;
                context = new ArrayList();
                cache = null;
                executor = "";
                break;
            }
            case 8: {
                initCaches(new Random());
                break;
            }
        }
    }

    /**
     * Requests the URL through the handler kept in cache, passing the base info from dataSource
     * and the GRS cache from executor; a null response yields an empty string, not null.
     */
    public final String getGrsUrl(Context context, String baseUrl) {
        GrsResponse queryResult = ((GrsRequestHandler) cache).request(new GrsRequestContext(context, (GrsBaseInfo) dataSource), baseUrl, (GrsCache) executor);

        if (queryResult == null) {
            return "";
        }

        // A cache-fallback response ignores its body and reads the value stored under the
        // parameter key for this context, defaulting to an empty string when nothing is stored.
        return queryResult.isCacheFallback() ? ((GrsCacheManager) this.context).store.get(((GrsBaseInfo) dataSource).getGrsParasKey(true, true, context), "") : queryResult.body;
    }

    /**
     * Drops every entry whose expiry time is at or before nowElapsed; for example, with now 1000,
     * entries holding 900 and 1000 go and one holding 1001 stays.
     */
    public static void removeExpired(Map<?, Long> expirations, long nowElapsed) {
        ArrayList<Object> expiredKeys = new ArrayList<>();
        for (Map.Entry<?, Long> entry : expirations.entrySet()) {
            if (entry.getValue() <= nowElapsed) {
                expiredKeys.add(entry.getKey());
            }
        }
        // Keys are gathered in a first pass and removed in a second, so the map is never changed
        // while its entry set is being iterated.
        for (int i = 0; i < expiredKeys.size(); ++i) {
            expirations.remove(expiredKeys.get(i));
        }
    }

    /**
     * Flattens the object stored under baseUrl into a string map; for example,
     * {"svc":{"a":"u1","b":2}} with baseUrl "svc" gives {a=u1, b=2}. Empty input or a missing key
     * gives an empty map.
     */
    public static HashMap<String, String> getServiceNameUrls(String jsonResponse, String baseUrl) {
        HashMap<String, String> result = new HashMap<>();
        if (TextUtils.isEmpty(jsonResponse)) {
            Logger.w("a", "isSpExpire jsonValue from server is null.");
            return result;
        }

        try {
            JSONObject response = new JSONObject(jsonResponse);
            JSONObject urls = response.has(baseUrl) ? response.getJSONObject(baseUrl) : null;
            if (urls == null) {
                Logger.w("a", "getServiceNameUrls: paser null from server json data by {%s}.", baseUrl);
                return result;
            }
            Iterator<String> iterator = urls.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // Values are taken with toString, so numbers and nested objects come back in their
                // text form, not as typed values.
                String value = urls.get(key).toString();
                result.put(key, value);
            }
        } catch (JSONException e) {
            // On a parse error the map is still returned, holding any entries copied before the
            // failure.
            Logger.w("a", "Method{getServiceNameUrls} query url from SP occur an JSONException: %s", StringUtils.anonymizeMessage(e.getMessage()));
        }
        return result;
    }

    /**
     * Turns a two-level JSON object into a map of service name to its own key-value map, skipping
     * empty outer keys.
     */
    public static ConcurrentHashMap<String, ConcurrentHashMap<String, String>> getServicesUrlsMap(String jsonResponse) {
        ConcurrentHashMap<String, ConcurrentHashMap<String, String>> result = new ConcurrentHashMap<>(16);
        if (TextUtils.isEmpty(jsonResponse)) {
            Logger.v("a", "isSpExpire jsonValue is null.");
            return result;
        }
        try {
            JSONObject response = new JSONObject(jsonResponse);
            Iterator<String> iterator = response.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // getJSONObject runs before the empty-key check, so a value that is not an object
                // throws and stops the loop, keeping only the services read so far.
                JSONObject urls = response.getJSONObject(key);
                if (!TextUtils.isEmpty(key)) {
                    result.put(key, getServiceUrls(urls));
                }
            }
        } catch (JSONException e) {
            Logger.w("a", "getServicesUrlsMap occur a JSONException: %s", StringUtils.anonymizeMessage(e.getMessage()));
        }
        return result;
    }

    /**
     * Copies each key-value pair as text, leaving out pairs where either the key or the value is
     * empty.
     */
    public static ConcurrentHashMap<String, String> getServiceUrls(JSONObject jsonObject) {
        ConcurrentHashMap<String, String> result = new ConcurrentHashMap<>(16);
        try {
            Iterator<String> urlItemsIteratorc = jsonObject.keys();
            while (urlItemsIteratorc.hasNext()) {
                String key = urlItemsIteratorc.next();
                String serverCountry = jsonObject.get(key).toString();
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(serverCountry)) {
                    result.put(key, serverCountry);
                }
            }
        } catch (JSONException e) {
            Logger.w("a", "getServiceUrls occur a JSONException: %s", StringUtils.anonymizeMessage(e.getMessage()));
        }
        return result;
    }

    /**
     * Keeps the later of the stored and the given timestamps; with 100 stored, passing 80 leaves
     * 100 and passing 120 stores 120.
     */
    public static void putMaxTimestamp(Object item, long timestamp, Map<Object, Long> map) {
        long newTimestamp = map.containsKey(item) ? Math.max(timestamp, map.get(item)) : timestamp;
        map.put(item, newTimestamp);
    }

    /**
     * Binds to a browser tab service through the custom-tabs action; returns bindService's result,
     * so false means no matching service could be bound.
     */
    public static boolean bindCustomTabsService(Context context, String packageName, TabsConnection connection) {
        // The application context is set on the connection before binding, so it is already in
        // place whenever the connection callbacks run.
        connection.appContext = context.getApplicationContext();
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        // With an empty package name the intent carries only the action, and the system may
        // resolve it to any service that handles it.
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }
        // BIND_AUTO_CREATE starts the service if needed; BIND_WAIVE_PRIORITY keeps the binding
        // from raising the service process's priority.
        return context.bindService(intent, connection, Context.BIND_AUTO_CREATE | Context.BIND_WAIVE_PRIORITY);
    }

    /**
     * Text-processing role: the handler goes in executor, the package manager in context and the
     * channel in dataSource.
     */
    public EventReporter(DartMessenger messenger, PackageManager packageManager) {
        ProcessTextHandler handler = new ProcessTextHandler(this, 7);
        this.executor = handler;
        this.context = packageManager;
        PlatformChannel processTextChannel = new PlatformChannel(messenger, "flutter/processtext", StandardCodec.INSTANCE, null);
        this.dataSource = processTextChannel;
        // The handler is built with a reference to this instance and is attached only after the
        // channel exists, so incoming calls can reach the package manager kept in context.
        processTextChannel.setHandler(handler);
    }

    /**
     * Camera role: bindTargets and linkConsumer read the camera handle from context, and
     * bindTargets and releaseResources read the frame processor from dataSource.
     */
    public EventReporter(CameraHandle viewRef, FrameProcessor loadInfo) {
        this.context = viewRef;
        this.dataSource = loadInfo;
    }

    /**
     * Storage role: context holds the insert statement used by insertSystemIdInfo; cache and
     * executor hold two shared statements created with kinds 0 and 1.
     */
    public EventReporter(Database workDatabase) {
        dataSource = workDatabase;
        context = new InsertStatement(this, workDatabase, 2);
        cache = new SharedStatement(this, workDatabase, 0);
        executor = new SharedStatement(this, workDatabase, 1);
    }

    /**
     * Action mode role: cache collects one mode wrapper per framework mode, and executor maps each
     * menu source to its wrapped Menu.
     */
    public EventReporter(Context context, ActionMode.Callback callback) {
        this.context = context;
        this.dataSource = callback;
        this.cache = new ArrayList<>();
        this.executor = new LookupMap();
    }

    /**
     * Emoji role: reads the glyph list from the metadata table, records each glyph id as chars in
     * context and indexes each glyph's codepoints in the trie kept in cache.
     */
    public EventReporter(Typeface typeface, MetadataList metadataList) {
        executor = typeface;
        dataSource = metadataList;
        cache = new TrieNode(1024);
        Table table = (MetadataList) dataSource;
        // A flatbuffer field offset of 0 means the field is absent, and the list length is then
        // taken as 0. Otherwise the int at the field is a relative offset to the vector, whose
        // first int is its length.
        int listOffset = table.fieldOffset(6);
        int listLength;
        if (listOffset != 0) {
            int vectorStart = listOffset + table.position;
            int vectorPosition = table.buffer.getInt(vectorStart) + vectorStart;
            listLength = table.buffer.getInt(vectorPosition);
        } else {
            listLength = 0;
        }
        // Two chars are reserved per glyph because Character.toChars writes one char for BMP
        // codepoints and a surrogate pair above them; for 3 glyphs the array has 6 slots.
        context = new char[listLength * 2];
        Table table2 = (MetadataList) dataSource;
        int listOffset2 = table2.fieldOffset(6);
        int glyphCount;
        if (listOffset2 != 0) {
            int vectorStart = listOffset2 + table2.position;
            int vectorPosition = table2.buffer.getInt(vectorStart) + vectorStart;
            glyphCount = table2.buffer.getInt(vectorPosition);
        } else {
            glyphCount = 0;
        }
        for (int i = 0; i < glyphCount; i++) {
            GlyphMetadata metadata = new GlyphMetadata(this, i);
            Table glyphTable = metadata.table();
            int idOffset = glyphTable.fieldOffset(4);
            // Field 4 of each glyph table is its id codepoint, written at slot i*2; an absent
            // field writes codepoint 0.
            Character.toChars(idOffset != 0 ? glyphTable.buffer.getInt(idOffset + glyphTable.position) : 0, (char[]) context, i * 2);
            // Every glyph must list at least one codepoint; the trie entry then covers indexes 0
            // through length-1 of that list.
            Checks.checkArgument(metadata.codepointsLength() > 0, "invalid metadata codepoint length");
            ((TrieNode) cache).put(metadata, 0, metadata.codepointsLength() - 1);
        }
    }

    /**
     * Stores the four values in the given order with no checks; getInstance uses it to build the
     * shared instance.
     */
    public EventReporter(Object dataSource, Object context, Object cache, Object executor) {
        this.dataSource = dataSource;
        this.context = context;
        this.cache = cache;
        this.executor = executor;
    }

    /**
     * URL selection role: dataSource and context become the location and priority exclusion maps,
     * cache remembers past choices and executor holds the Random.
     */
    public EventReporter(Random random) {
        initCaches(random);
    }

    /**
     * context and cache start as the source list's base dispatchers, and prepareMediaPeriod
     * replaces them with re-based copies as events arrive.
     */
    public EventReporter(SourceList sourceList, SourceHolder sourceHolder) {
        this.executor = sourceList;
        this.context = sourceList.eventDispatcher;
        this.cache = sourceList.drmEventDispatcher;
        this.dataSource = sourceHolder;
    }

    /**
     * Tabs role: the connection goes in executor, the callback in dataSource, the component name
     * in context and the context in cache.
     */
    public EventReporter(TabsConnection connection, TabsCallback callback, ComponentName componentName, Context context) {
        this.executor = connection;
        this.dataSource = callback;
        this.context = componentName;
        this.cache = context;
    }

    /**
     * Forwards to the framework callback through getWrapper and getMenu, which reuse wrappers, so
     * create, prepare, click and destroy all see the same mode and menu objects.
     */
    @Override
    public final boolean onPrepareActionMode(SupportActionMode modeWrapper, MenuSource modeMenu) {
        return ((ActionMode.Callback) dataSource).onPrepareActionMode(getWrapper(modeWrapper), getMenu(modeMenu));
    }

    /**
     * Each source and DRM callback follows the same pattern: prepareMediaPeriod re-bases the
     * window index and period first, and the event is dropped when the period is not part of this
     * holder.
     */
    @Override
    public final void onDrmSessionAcquired(int windowIndex, PeriodId mediaPeriodId) {
        if (prepareMediaPeriod(windowIndex, mediaPeriodId)) {
            ((DrmEventDispatcher) cache).sessionAcquired();
        }
    }

    @Override
    public final void onDrmSessionReleased(int windowIndex, PeriodId mediaPeriodId) {
        if (prepareMediaPeriod(windowIndex, mediaPeriodId)) {
            ((DrmEventDispatcher) cache).sessionReleased();
        }
    }

    @Override
    public final void onDestroyActionMode(SupportActionMode modeWrapper) {
        ((ActionMode.Callback) dataSource).onDestroyActionMode(getWrapper(modeWrapper));
    }

    /**
     * Wraps each menu source once and reuses the wrapper on later calls for the same source.
     */
    public final Menu getMenu(MenuSource modeMenu) {
        Menu menu = (Menu) ((LookupMap) executor).getOrDefault(modeMenu, null);
        if (menu == null) {
            menu = new MenuWrapper((Context) context, modeMenu);
            ((LookupMap) executor).put(modeMenu, menu);
        }
        return menu;
    }

    @Override
    public final boolean onActionItemClicked(SupportActionMode modeWrapper, MenuItem item) {
        // Unlike menus, item wrappers are not cached; each click gets a new wrapper around the
        // same compat item.
        return ((ActionMode.Callback) dataSource).onActionItemClicked(getWrapper(modeWrapper), new MenuItemWrapper((Context) context, (CompatMenuItem) item));
    }

    @Override
    public final void onDrmSessionManagerError(int windowIndex, PeriodId mediaPeriodId, Exception exception) {
        if (prepareMediaPeriod(windowIndex, mediaPeriodId)) {
            ((DrmEventDispatcher) cache).sessionManagerError(exception);
        }
    }

    @Override
    public final boolean onCreateActionMode(SupportActionMode modeWrapper, MenuSource modeMenu) {
        return ((ActionMode.Callback) dataSource).onCreateActionMode(getWrapper(modeWrapper), getMenu(modeMenu));
    }

    @Override
    public final void onDrmKeysLoaded(int windowIndex, PeriodId mediaPeriodId) {
        if (prepareMediaPeriod(windowIndex, mediaPeriodId)) {
            ((DrmEventDispatcher) cache).keysLoaded();
        }
    }

    @Override
    public final void onDrmKeysRestored(int windowIndex, PeriodId mediaPeriodId) {
        if (prepareMediaPeriod(windowIndex, mediaPeriodId)) {
            ((DrmEventDispatcher) cache).keysRestored();
        }
    }

    /**
     * Nothing is forwarded for this event.
     */
    @Override
    public final void onDrmSessionsReleased() {
    }

    @Override
    public final void onDrmStateChanged(int windowIndex, PeriodId mediaPeriodId, int state) {
        if (prepareMediaPeriod(windowIndex, mediaPeriodId)) {
            ((DrmEventDispatcher) cache).stateChanged(state);
        }
    }

    @Override
    public final void onDownstreamFormatChanged(int windowIndex, PeriodId mediaPeriodId, LoadData d) {
        if (prepareMediaPeriod(windowIndex, mediaPeriodId)) {
            ((SourceEventDispatcher) context).downstreamFormatChanged(d);
        }
    }

    /**
     * Converts a child source's window index and period into playlist-wide terms and makes sure
     * the dispatchers in context and cache target them. Returns false only when a non-null period
     * is not found among the holder's periods; a null period passes through as null.
     */
    public final boolean prepareMediaPeriod(int windowIndex, PeriodId pendingmediaPeriodId) {
        PeriodId mediaPeriodId = null;
        SourceHolder mediaSourceList = (SourceHolder) dataSource;
        if (pendingmediaPeriodId != null) {
            // Periods are matched by window sequence number; the match is rewritten so its uid
            // pairs the holder's uid with the child period uid.
            for (int i = 0; i < mediaSourceList.mediaPeriodIds.size(); ++i) {
                if (((PeriodId) mediaSourceList.mediaPeriodIds.get(i)).windowSequenceNumber == pendingmediaPeriodId.windowSequenceNumber) {
                    mediaPeriodId = pendingmediaPeriodId.copyWithPeriodUid(Pair.create(mediaSourceList.uid, pendingmediaPeriodId.periodUid));
                    break;
                }
            }
            if (mediaPeriodId == null) {
                return false;
            }
        }

        // The holder's first window index offsets the child's index; for example, first index 3
        // with child index 1 gives 4.
        int index = windowIndex + ((SourceHolder) dataSource).firstWindowIndex;
        SourceEventDispatcher eventDispatcher = (SourceEventDispatcher) context;
        // New dispatchers are made only when the index or period changes; they reuse the base
        // dispatchers' listeners, so the same listeners receive the events.
        if (eventDispatcher.windowIndex != index || !Platform.areEqual(eventDispatcher.periodId, mediaPeriodId)) {
            SourceEventDispatcher baseDispatcher = ((SourceList) executor).eventDispatcher;
            this.context = new SourceEventDispatcher(baseDispatcher.listeners, index, mediaPeriodId, 0L);
        }
        DrmEventDispatcher drmEventDispatcher = (DrmEventDispatcher) cache;
        if (drmEventDispatcher.windowIndex != index || !Platform.areEqual(drmEventDispatcher.periodId, mediaPeriodId)) {
            DrmEventDispatcher baseDrmDispatcher = ((SourceList) executor).drmEventDispatcher;
            this.cache = new DrmEventDispatcher(baseDrmDispatcher.listeners, index, mediaPeriodId);
        }
        return true;
    }

    /**
     * getAndSet(true) lets only the first call queue the processor release; the task posted to the
     * main executor is queued on every call.
     */
    public final void releaseResources() {
        DefaultFrameProcessor processor = (DefaultFrameProcessor) dataSource;
        if (!processor.released.getAndSet(true)) {
            processor.executeSafely(new IndexedTask(processor, 16), new FallbackTask(2));
        }
        Dispatch.mainExecutor().execute(new IndexedTask(this, 19));
    }

    @Override
    public final void onLoadStarted(int windowIndex, PeriodId mediaPeriodId, LoadInfo loadEventInfo, LoadData d) {
        if (prepareMediaPeriod(windowIndex, mediaPeriodId)) {
            ((SourceEventDispatcher) context).loadStarted(loadEventInfo, d);
        }
    }

    /**
     * Picks one base URL entry from the entries not currently excluded. Entries that tie on the
     * top priority after sorting compete by weight, and the pick is cached per tie group, so
     * repeated calls with the same group return the same entry.
     */
    public final BaseUrlEntry selectWorkSpec(r0_2 availableBuckets) {
        Object buckets = filterUnexpired(availableBuckets);
        BaseUrlEntry selectedBucket = null;
        // With fewer than two entries left there is nothing to weigh: the single entry is
        // returned, or null when none remain.
        if (((ArrayList) buckets).size() >= 2) {
            Collections.sort((ArrayList) buckets, new IndexedComparator(7));
            ArrayList<Pair<String, Integer>> bucketTuples = new ArrayList<>();
            // After sorting, the first entry's priority marks the group of candidates; entries are
            // collected while their priority equals it.
            int minLevel = ((BaseUrlEntry) ((ArrayList) buckets).get(0)).priority;
            for (int i = 0; i < ((ArrayList) buckets).size(); ++i) {
                BaseUrlEntry candidate = (BaseUrlEntry) ((ArrayList) buckets).get(i);
                if (minLevel == candidate.priority) {
                    Integer weight = candidate.weight;
                    String location = candidate.location;
                    bucketTuples.add(new Pair<>(location, weight));
                } else if (bucketTuples.size() == 1) {
                    // When the first differing entry shows the group holds a single entry, that
                    // entry is chosen at once, without a random draw or cache update.
                    selectedBucket = (BaseUrlEntry) ((ArrayList) buckets).get(0);
                    break;
                } else {
                    break;
                }
            }
            if (selectedBucket == null) {
                // The cache key is the list of (location, weight) pairs, so a group with the same
                // members and weights in the same order reuses the earlier choice.
                selectedBucket = ((Map<ArrayList<Pair<String, Integer>>, BaseUrlEntry>) cache).get(bucketTuples);
                if (selectedBucket == null) {
                    // The group occupies the first entries of the sorted list, so the same prefix
                    // is weighed.
                    List<BaseUrlEntry> randomBuckets = ((ArrayList) buckets).subList(0, bucketTuples.size());
                    int totalWeight = 0;
                    int i = 0;
                    while (i < randomBuckets.size()) {
                        totalWeight += randomBuckets.get(i).weight;
                        ++i;
                    }
                    // Weights must sum to a positive value, since nextInt throws otherwise. With
                    // weights 3 and 1 the draw is 0 to 3: draws 0, 1 and 2 fall under the running
                    // total 3 and pick the first entry, and draw 3 picks the second, a 75/25
                    // split.
                    int threshold = ((Random) executor).nextInt(totalWeight);
                    i = 0;
                    totalWeight = 0;
                    while (true) {
                        if (i >= randomBuckets.size()) {
                            // Reached only if the running total never exceeds the draw; the last
                            // candidate is then used.
                            selectedBucket = (BaseUrlEntry) CheckUtils.last(randomBuckets);
                            break;
                        }
                        selectedBucket = randomBuckets.get(i);
                        totalWeight += selectedBucket.weight;
                        if (threshold < totalWeight) {
                            break;
                        }
                        ++i;
                    }
                    ((Map<List<Pair<String, Integer>>, BaseUrlEntry>) cache).put(bucketTuples, selectedBucket);
                }
            }
        } else {
            selectedBucket = (BaseUrlEntry) CheckUtils.firstOrDefault((List<BaseUrlEntry>) buckets, null);
        }
        return selectedBucket;
    }

    @Override
    public final void onLoadError(int windowIndex, PeriodId mediaPeriodId, LoadInfo loadEventInfo, LoadData d, IOException error, boolean wasCanceled) {
        if (prepareMediaPeriod(windowIndex, mediaPeriodId)) {
            ((SourceEventDispatcher) context).loadError(loadEventInfo, d, error, wasCanceled);
        }
    }

    /**
     * Purges expired exclusions, then keeps the entries whose location is not in the dataSource
     * map and whose priority is not in the context map; the order of the input is kept.
     */
    public final ArrayList filterUnexpired(r0_2 availableBuckets) {
        long now = SystemClock.elapsedRealtime();
        removeExpired((Map<?, Long>) dataSource, now);
        removeExpired((Map<?, Long>) context, now);

        ArrayList<BaseUrlEntry> list = new ArrayList<>();
        for (int i = 0; i < availableBuckets.size(); ++i) {
            BaseUrlEntry bucket = (BaseUrlEntry) availableBuckets.get(i);
            if (!((Map<?, ?>) dataSource).containsKey(bucket.location) && !((Map<?, ?>) context).containsKey(bucket.priority)) {
                list.add(bucket);
            }
        }
        return list;
    }

    /**
     * All three maps start empty, so nothing is excluded until entries are added to dataSource or
     * context.
     */
    private void initCaches(Random random) {
        this.cache = new HashMap();
        this.executor = random;
        this.dataSource = new HashMap();
        this.context = new HashMap();
    }

    /**
     * Must run on the main thread. It builds one output surface per output config from the input
     * surface, hands the input surface request to the frame processor and links each output's
     * consumer. Returns the map of config to output, also kept in cache.
     */
    public final OutputMap bindTargets(NodeInput imageCaptureConfig) {
        Utils.checkMainThread();
        this.executor = imageCaptureConfig;
        this.cache = new OutputMap(0, 0);
        SurfaceLink input = imageCaptureConfig.surface;
        for (NodeOutConfig outConfig : (List<NodeOutConfig>) imageCaptureConfig.outConfigs) {
            OutputMap outputs = (OutputMap) this.cache;
            Rect rect = outConfig.cropRect;
            // The output transform is the input's sensor transform followed by the mapping from
            // the crop rect to the target rect, with the config's rotation and mirroring applied.
            Matrix matrix = new Matrix(input.sensorTransform);
            RectF rectF = new RectF(rect);
            Size targetSize = outConfig.size;
            RectF rectF2 = TransformUtils.sizeToRectF(targetSize);
            int rotation = outConfig.rotationDegrees;
            boolean mirroring = outConfig.mirroring;
            matrix.postConcat(TransformUtils.rectToRect(rotation, rectF, rectF2, mirroring));
            // The crop and target aspect ratios must match within one pixel either way. For crop
            // 1920x1080 and target 1280x720 the ranges are about 1.775 to 1.780 and 1.774 to
            // 1.782; they overlap, so the check passes.
            Size size = TransformUtils.rotateSize(rotation, new Size(rect.width(), rect.height()));
            final float f = (size.getWidth() + 1.0f) / (size.getHeight() - 1.0f);
            final float f2 = (size.getWidth() - 1.0f) / (size.getHeight() + 1.0f);
            final float f3 = (targetSize.getWidth() + 1.0f) / (targetSize.getHeight() - 1.0f);
            Checks.require(f >= (targetSize.getWidth() - 1.0f) / (targetSize.getHeight() + 1.0f) && f3 >= f2);
            StreamSettings streamSettings = input.streamSettings;
            ConfigBuilder builder = new ConfigBuilder(streamSettings);
            builder.value = targetSize;
            StreamSettings outputSettings = builder.build();
            int targets = outConfig.targets;
            int format = outConfig.format;
            Rect rect2 = new Rect(0, 0, targetSize.getWidth() + 0, targetSize.getHeight() + 0);
            // The output's remaining rotation is the input's rotation minus the rotation already
            // applied; for example, 90 minus 90 gives 0.
            int rotationDegrees = input.rotationDegrees - rotation;
            // Mirroring that is already applied cancels the input's: the output is mirrored only
            // when exactly one of the two is set.
            boolean mirrored = input.mirroring != mirroring;
            outputs.put(outConfig, new SurfaceLink(targets, format, outputSettings, matrix, false, rect2, rotationDegrees, -1, mirrored));
        }

        OutputMap outputs = (OutputMap) this.cache;
        InputSurfaceRequest surfaceRequest = input.createSurfaceRequest((CameraHandle) context);
        MainExecutor mainExecutor = Dispatch.mainExecutor();
        TransformUpdater updater = new TransformUpdater(outputs);
        TransformationData transformationData;
        // The listener and executor are installed under the request's lock, and the current
        // transform is read in the same step, so no transform update is lost between the two.
        synchronized (surfaceRequest.lock) {
            surfaceRequest.transformListener = updater;
            surfaceRequest.transformExecutor = mainExecutor;
            transformationData = surfaceRequest.transformInfo;
        }

        // A transform that was already available is delivered at once on the main executor; later
        // ones reach the listener directly.
        if (transformationData != null) {
            mainExecutor.execute(new TransformInfoNotifier(updater, transformationData, 0));
        }

        DefaultFrameProcessor processor = (DefaultFrameProcessor) dataSource;
        // A released processor cannot supply a surface, so the request is told at once that none
        // will come.
        if (processor.released.get()) {
            surfaceRequest.willNotProvideSurface();
        } else {
            processor.executeSafely(new IndexedAction(28, processor, surfaceRequest), new SurfaceRequestFallback(surfaceRequest, 1));
        }

        // Each output's consumer is linked, and an invalidation listener is added that receives
        // this instance, the input and the entry.
        for (Map.Entry<NodeOutConfig, SurfaceLink> entry : ((OutputMap) cache).entrySet()) {
            linkConsumer(input, entry);
            entry.getValue().addOnInvalidatedListener(new TaggedRunnable(this, input, entry, 7));
        }
        return (OutputMap) cache;
    }

    /**
     * Connects an output's consumer surface to the input stream. Each output may be linked only
     * once, and the consumer is prepared only after the output's surface future completes.
     */
    public final void linkConsumer(SurfaceLink s, Map.Entry<NodeOutConfig, SurfaceLink> entry) {
        SurfaceLink output = entry.getValue();
        Size resolution = s.streamSettings.resolution;
        int format = entry.getKey().format;
        Rect rect = entry.getKey().cropRect;
        int rotation = entry.getKey().rotationDegrees;
        boolean mirroring = entry.getKey().mirroring;
        // The camera handle is passed only when the input stream carries a camera transform;
        // otherwise the consumer function gets null.
        CameraHandle camera = s.hasCameraTransform ? (CameraHandle) context : null;
        Utils.checkMainThread();
        output.checkNotClosed();
        // consumerLinked is set right after the check, so a second call for the same output fails
        // the check.
        Checks.checkState("Consumer can only be linked once.", !output.consumerLinked);
        output.consumerLinked = true;
        SettableSurface settableSurface = output.settableSurface;
        PendingFuture surfaceFuture = settableSurface.getSurfaceFuture();
        ConsumerSurfaceFunction function = new ConsumerSurfaceFunction(output, settableSurface, format, resolution, rect, rotation, mirroring, camera);
        MainExecutor mainExecutor = Dispatch.mainExecutor();
        // The chained future runs the consumer function when the surface future completes, on the
        // main executor; its result then goes to the callback, also on the main executor.
        ChainedFuture chained = new ChainedFuture(function, surfaceFuture);
        surfaceFuture.addListener(chained, mainExecutor);
        ConsumerCallback callback = new ConsumerCallback(this, 4);
        MainExecutor mainExecutor2 = Dispatch.mainExecutor();
        chained.addListener(new CallbackRunnable(chained, callback), mainExecutor2);
    }

    @Override
    public final void onLoadCompleted(int windowIndex, PeriodId mediaPeriodId, LoadInfo loadEventInfo, LoadData d) {
        if (prepareMediaPeriod(windowIndex, mediaPeriodId)) {
            ((SourceEventDispatcher) context).loadCompleted(loadEventInfo, d);
        }
    }

    @Override
    public final void onLoadCanceled(int windowIndex, PeriodId mediaPeriodId, LoadInfo loadEventInfo, LoadData d) {
        if (prepareMediaPeriod(windowIndex, mediaPeriodId)) {
            ((SourceEventDispatcher) context).loadCanceled(loadEventInfo, d);
        }
    }

    @Override
    public final void onUpstreamDiscarded(int windowIndex, PeriodId mediaPeriodId, LoadData d) {
        if (prepareMediaPeriod(windowIndex, mediaPeriodId)) {
            ((SourceEventDispatcher) context).upstreamDiscarded(d);
        }
    }

    /**
     * Looks up a wrapper by identity of the support mode; a new one is created and appended when
     * none matches, so each mode gets exactly one wrapper for its lifetime.
     */
    public final CallbackModeWrapper getWrapper(SupportActionMode modeWrapper) {
        int i = 0;
        int size = ((ArrayList) cache).size();
        for (i = 0; i < size; ++i) {
            CallbackModeWrapper wrapper = (CallbackModeWrapper) ((ArrayList) cache).get(i);
            if (wrapper != null && wrapper.mode == modeWrapper) {
                return wrapper;
            }
        }
        CallbackModeWrapper wrapper = new CallbackModeWrapper((Context) context, modeWrapper);
        ((ArrayList) cache).add(wrapper);
        return wrapper;
    }

    /**
     * Validates in two passes: first that all four values are set, then that they are in range.
     * The first pass throws IllegalStateException naming every missing value, for example "Missing
     * required properties: sampleRate channelCount".
     */
    public final AudioConfig buildAudioConfig() {
        Integer audioSource = (Integer) this.dataSource;
        // invalid starts by naming audioSource and is cleared only when the source is not -1, so a
        // source of -1 is reported as invalid.
        String invalid = " audioSource";
        String missing;
        if (audioSource == null) {
            missing = " audioSource";
        } else {
            missing = "";
        }
        if ((Integer) context == null) {
            missing = missing.concat(" sampleRate");
        }
        if ((Integer) cache == null) {
            missing = Strings.join(missing, " channelCount");
        }
        if ((Integer) executor == null) {
            missing = Strings.join(missing, " audioFormat");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        // The config is created before the range checks, but it is returned only if they all pass.
        int source = (Integer) this.dataSource;
        int sampleRate = (Integer) context;
        int channelCount = (Integer) cache;
        int audioFormat = (Integer) executor;
        AudioConfig audioConfig = new AudioConfig(source, sampleRate, channelCount, audioFormat);
        if (source != -1) {
            invalid = "";
        }
        // A zero or negative sample rate or channel count is rejected, as are a source or format
        // of -1; for example, source -1 and sample rate 0 throw with " audioSource sampleRate" in
        // the message.
        if (sampleRate <= 0) {
            invalid = invalid.concat(" sampleRate");
        }
        if (channelCount <= 0) {
            invalid = Strings.join(invalid, " channelCount");
        }
        if (audioFormat == -1) {
            invalid = Strings.join(invalid, " audioFormat");
        }
        if (!invalid.isEmpty()) {
            throw new IllegalArgumentException("Required settings missing or non-positive:".concat(invalid));
        }
        return audioConfig;
    }

    /**
     * Must not run on the main thread. The insert runs in a transaction; endTransaction in finally
     * commits only when setTransactionSuccessful was reached, so a failed insert is rolled back.
     */
    public final void insertSystemIdInfo(SystemIdInfo systemIdInfo) {
        ((Database) dataSource).assertNotMainThread();
        ((Database) dataSource).beginTransaction();
        try {
            ((InsertAdapter) context).insert(systemIdInfo);
            ((Database) dataSource).setTransactionSuccessful();
        } finally {
            ((Database) dataSource).endTransaction();
        }
    }

    /**
     * Looks up the system id stored for one work id and generation; returns null when no row
     * matches.
     */
    public final SystemIdInfo getSystemIdInfo(WorkGenerationalId id) {
        Query statement = Query.acquire(2, "SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?");
        String workSpecId = id.workSpecId;
        // A null work id is bound as SQL NULL, and since work_spec_id = NULL is never true, no row
        // matches in that case.
        if (workSpecId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, workSpecId);
        }
        statement.bindLong(2, id.generation);
        ((Database) dataSource).assertNotMainThread();
        Cursor cursor = Dispatch.query((Database) dataSource, statement);
        SystemIdInfo info = null;
        try {
            int columnIndexWorkSpecId = Utils.getColumnIndexOrThrow(cursor, "work_spec_id");
            int columnIndexGeneration = Utils.getColumnIndexOrThrow(cursor, "generation");
            int columnIndexSystemId = Utils.getColumnIndexOrThrow(cursor, "system_id");
            // Only the first matching row is read; any other rows are ignored.
            if (cursor.moveToFirst()) {
                String storedWorkSpecId = cursor.isNull(columnIndexWorkSpecId) ? null : cursor.getString(columnIndexWorkSpecId);
                int generation = cursor.getInt(columnIndexGeneration);
                int systemId = cursor.getInt(columnIndexSystemId);
                info = new SystemIdInfo(storedWorkSpecId, generation, systemId);
            }
        } finally {
            // The cursor and the statement are released in finally, even when a column lookup
            // throws.
            cursor.close();
            statement.release();
        }
        return info;
    }

    /**
     * Returns the cached URLs for a service, falling back to local config, and never returns null.
     * status.state becomes 2 when the cached set has expired and 1 when it is still valid; it is
     * left unchanged when no cache exists for the key.
     */
    public final Map getCachedServiceUrls(String serviceName, CacheStatus status, Context context) {
        GrsCacheManager cacheManager = (GrsCacheManager) this.context;
        GrsBaseInfo baseInfo = (GrsBaseInfo) this.dataSource;
        String grsParasKey = baseInfo.getGrsParasKey(true, true, context);
        Map services = (Map) cacheManager.servicesByKey.get(grsParasKey);
        Map urls;
        if (services != null && !services.isEmpty()) {
            String grsParasKey1 = baseInfo.getGrsParasKey(true, true, context);
            Long expireTime = (Long) cacheManager.expireTimes.get(grsParasKey1);
            // Expired URLs are still returned; only the state marks them as expired.
            if (CacheUtils.isExpired(expireTime)) {
                status.state = 2;
            } else {
                // When the cache is close to expiry an asynchronous refresh is started, while the
                // current URLs are still returned.
                if (CacheUtils.isNearExpiry(expireTime)) {
                    GrsRequestContext requestContext = new GrsRequestContext(context, baseInfo);
                    cacheManager.handler.refresh(requestContext, null, serviceName, cacheManager.asyncStore);
                }
                status.state = 1;
            }
            urls = (Map) services.get(serviceName);
        } else {
            urls = new HashMap<>();
        }
        // A non-empty cached set is returned after the local config is refreshed; an empty or
        // missing set falls through to the local config lookup.
        if (urls != null && !urls.isEmpty()) {
            LocalConfig.refresh(context, (GrsBaseInfo) this.dataSource);
            return urls;
        }
        LocalConfig localConfig = LocalConfig.forPackage(context.getPackageName(), (GrsBaseInfo) this.dataSource);
        Map localUrls = localConfig.getServiceUrls(context, (GrsBaseInfo) this.dataSource, cacheManager, serviceName, false);
        return localUrls == null ? new HashMap<>() : localUrls;
    }

    /**
     * Splits the records into batches of 500 and handles each batch on its own: drop expired
     * events, back them up, secure a session key, build headers and body, then queue a send task.
     * When a batch cannot be sent, its events are queued for storage or the batch is skipped with
     * a log entry, and the next batch goes on.
     */
    public final void reportEvents(String type, String tag, List<Event> eventRecords) {
        if (eventRecords.isEmpty()) {
            return;
        }
        // For 1200 records this gives 3 batches: 0 to 500, 500 to 1000 and 1000 to 1200. An exact
        // multiple such as 1000 gives a third, empty slice, which the empty check below skips.
        int count = (eventRecords.size() / 500) + 1;
        for (int i = 0; i < count; ++i) {
            int from = i * 500;
            int to = Math.min(eventRecords.size(), (i + 1) * 500);
            List<Event> subList = eventRecords.subList(from, to);
            // A random UUID without dashes, 32 hex characters, identifies the batch in the backup
            // key and in the tasks.
            String uploadId = UUID.randomUUID().toString().replace("-", "");
            long currentTimestamp = System.currentTimeMillis();
            TagTypeConfig config = TagConfigs.find(tag, type);
            // Events older than the retention period are dropped; the default 7 days gives 7 ×
            // 86,400,000 = 604,800,000 ms.
            long expirationDays = config != null ? config.retentionDays : 7;
            long limit = expirationDays * 86400000L;

            ArrayList<Event> validEvents = new ArrayList<>();
            for (Event event : subList) {
                // An event counts as expired unless its timestamp is present, parses as a number
                // and is no older than the limit, so events with a missing or malformed timestamp
                // are dropped.
                boolean isExpired = true;
                String timestamp = event.timestamp;
                if (!TextUtils.isEmpty(timestamp)) {
                    try {
                        long itemLimit = currentTimestamp - Long.parseLong(timestamp);
                        isExpired = itemLimit > limit;
                    } catch (NumberFormatException e) {
                        PkceHelper.logWarning("hmsSdk", "isTimeExpired(): Data type conversion error : number format !");
                    }
                }
                if (!isExpired) {
                    validEvents.add(event);
                }
            }

            if (validEvents.size() <= 0) {
                PkceHelper.logWarningForced("hmsSdk", "No data to report handler");
                continue;
            }

            // The string kept in executor is used later as an app header field.
            String appId = (String) executor;
            TagTypeConfig config1 = TagConfigs.find(tag, type);
            String reportUrl = config1 != null ? config1.collectUrl : "";
            String targetUrl = "";
            if (TextUtils.isEmpty(reportUrl)) {
                Logger2 logger = PkceHelper.logger;
                if (logger.enabled && Log.INFO >= logger.minLevel) {
                    Logger2.log(Log.INFO, "hmsSdk", String.format("No report address,TAG : %s,TYPE: %s ", tag, type));
                }
            } else {
                // Only the oper, maint and diffprivacy types map to a path under the configured
                // collect URL; for example, type oper and URL U give U/common/hmshioperqrt.
                if ("oper".equals(type)) {
                    targetUrl = "{url}/common/hmshioperqrt".replace("{url}", reportUrl);
                } else if ("maint".equals(type)) {
                    targetUrl = "{url}/common/hmshimaintqrt".replace("{url}", reportUrl);
                } else if ("diffprivacy".equals(type)) {
                    targetUrl = "{url}/common/common2".replace("{url}", reportUrl);
                }
            }

            // A batch with no target URL is skipped, except for the preins type, which goes on
            // with an empty URL.
            if (TextUtils.isEmpty(targetUrl) && !"preins".equals(type)) {
                PkceHelper.logWarningForced("hmsSdk", "collectUrl is empty");
                continue;
            }

            // Events of the two config tags are not backed up; others are backed up unless the
            // backup file exceeds 5,242,880 bytes (5 MiB).
            if (!"_hms_config_tag".equals(tag) && !"_openness_config_tag".equals(tag)) {
                if (CacheUtils.isFileOverLimit(AppEnv.getContext(), "backup_event", 5242880)) {
                    PkceHelper.logInfoForced("backup file reach max limited size, discard new event ");
                } else {
                    JSONArray jsonArray = new JSONArray();
                    for (Event event : validEvents) {
                        JSONObject jsonEvent = null;
                        try {
                            // Events that fail to convert to JSON are left out of the backup, but
                            // they stay in validEvents and are still uploaded.
                            jsonEvent = event.toJson();
                        } catch (JSONException e) {
                            PkceHelper.logInfo("handleEvents: json error,Abandon this data");
                            continue;
                        }
                        jsonArray.put(jsonEvent);
                    }
                    // The backup entry's key is built from the tag, the type and the batch id, so
                    // each batch gets its own entry.
                    String spKey = CommonUtils.joinTagWithId(tag, type, uploadId);
                    PkceHelper.logInfo("Update data cached into backup,spKey: " + spKey);
                    SharedStore.put(AppEnv.getContext(), "backup_event", spKey, jsonArray.toString());
                }
            }

            PkceHelper.logInfo("generate UploadData");
            PkceHelper.logInfo("generate UploadData EventModelHandlerBase");
            // The key's creation time is read before any regeneration below, and 0 means no
            // session key has been made yet.
            WorkKey workKey = WorkKeyManager.INSTANCE.workKey;
            long time = workKey.createdAt;
            // The public key version and the key are read from memory first, then from the shared
            // store, and values read from the store are written back to memory.
            String publicKeyVer = ConfigRegistry.getInstance().state.publicKeyVersion;
            if (TextUtils.isEmpty(publicKeyVer)) {
                publicKeyVer = SharedStore.get(AppEnv.getContext(), "Privacy_MY", "public_key_version");
                ConfigRegistry.getInstance().state.publicKeyVersion = publicKeyVer;
            }

            String publicKey = "maint".equals(type)
                    ? ConfigRegistry.getInstance().state.maintPublicKey
                    : ConfigRegistry.getInstance().state.operPublicKey;
            if (TextUtils.isEmpty(publicKey)) {
                publicKey = "maint".equals(type)
                        ? SpCipher.decrypt("HiAnalytics_Sdk_Public_Sp_Key", SharedStore.get(AppEnv.getContext(), "Privacy_MY", "public_key_maint"))
                        : SpCipher.decrypt("HiAnalytics_Sdk_Public_Sp_Key", SharedStore.get(AppEnv.getContext(), "Privacy_MY", "public_key_oper"));
                if ("maint".equals(type)) {
                    ConfigRegistry.getInstance().state.maintPublicKey = publicKey;
                } else {
                    ConfigRegistry.getInstance().state.operPublicKey = publicKey;
                }
            }

            // A key fetch is queued when the key or its version is missing, when the refresh
            // interval or last-check time is missing or malformed, or when more than the interval
            // in ms has passed since the last check.
            boolean shouldFetch = false;
            if (TextUtils.isEmpty(publicKey) || TextUtils.isEmpty(publicKeyVer)) {
                shouldFetch = true;
            } else {
                String interval = ConfigRegistry.getInstance().state.keyTimeInterval;
                if (TextUtils.isEmpty(interval)) {
                    interval = SharedStore.get(AppEnv.getContext(), "Privacy_MY", "public_key_time_interval");
                    ConfigRegistry.getInstance().state.keyTimeInterval = interval;
                }

                String lastCheck = ConfigRegistry.getInstance().state.keyTimeLast;
                if (TextUtils.isEmpty(lastCheck)) {
                    lastCheck = SharedStore.get(AppEnv.getContext(), "Privacy_MY", "public_key_time_last");
                    ConfigRegistry.getInstance().state.keyTimeLast = lastCheck;
                }

                if (TextUtils.isEmpty(interval) || TextUtils.isEmpty(lastCheck)) {
                    shouldFetch = true;
                } else {
                    try {
                        int intervalValue = Integer.parseInt(interval);
                        long lastCheckValue = Long.parseLong(lastCheck);
                        // For example, an interval of 86,400,000 and a last check two days ago
                        // gives an elapsed time over the interval, so a fetch is queued.
                        shouldFetch = System.currentTimeMillis() - lastCheckValue > intervalValue;
                    } catch (NumberFormatException e) {
                        PkceHelper.logWarningForced("GetPublicKey", "checkCachePubKey NumberFormatException :" + e.getMessage());
                        shouldFetch = true;
                    }
                }
            }

            // When a fetch is queued, the key is discarded for this pass, so no new session key is
            // made from it; a session key already held is still used below.
            if (shouldFetch) {
                TaskQueue.keyQueue.submit(new PublicKeyFetchTask(tag, type));
                publicKey = null;
            }

            if (publicKey == null || publicKey.isEmpty()) {
                PkceHelper.logWarningForced("WorkKeyHandler", "get rsa pubkey config error");
            } else {
                // the session key is regenerated on first use and after 12 hours
                boolean regenerate = true;
                // With no key yet, time is set to now and regeneration stays on; otherwise a key
                // older than 43,200,000 ms triggers regeneration.
                if (time == 0) {
                    time = System.currentTimeMillis();
                } else {
                    long gap = System.currentTimeMillis() - time;
                    regenerate = gap > 43200000L;
                }
                if (regenerate) {
                    // A random 16-character key is encrypted with the RSA public key; an encoding
                    // failure leaves the encrypted key empty.
                    String key = RandomStrings.generate(16);
                    String encKey;
                    try {
                        encKey = RsaCipher.encrypt(publicKey, key.getBytes("UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        PkceHelper.logInfo("Unsupported encoding exception,utf-8");
                        encKey = "";
                    }
                    // The new key, its encrypted form and its creation time are written to the key
                    // manager that owns the work key, where the body is built from below.
                    WorkKeyManager keyManager = (WorkKeyManager) workKey.owner;
                    keyManager.workKey.createdAt = System.currentTimeMillis();
                    keyManager.workKey.key = key;
                    keyManager.workKey.encryptedKey = encKey;
                }
            }

            WorkKeyManager keyManager = WorkKeyManager.INSTANCE;
            // Without an encrypted session key the batch cannot be sent, so its events are queued
            // for storage and the loop moves on.
            boolean noCipher = TextUtils.isEmpty(keyManager.workKey.encryptedKey);
            WorkKey currentKey = keyManager.workKey;
            UploadBody bodyRequest;
            if (noCipher) {
                PkceHelper.logWarning("hmsSdk", "event chifer is empty");
                bodyRequest = null;
            } else {
                bodyRequest = new UploadBody(currentKey.key);
            }
            if (bodyRequest == null) {
                TaskQueue.storeQueue.submit(new StoreEventsTask(tag, uploadId, type, validEvents));
                continue;
            }

            String encryptedKey = currentKey.encryptedKey;
            // Each switch picks the target field by the header's kind, so the same value lands
            // under a different field name for kind 1 than for any other kind.
            HeaderFields head = new HeaderFields(2);
            int headKind = head.kind;
            switch (headKind) {
                case 1:
                    head.appId = encryptedKey;
                    break;
                default:
                    head.sessionKey = encryptedKey;
                    break;
            }
            String headAppId = AppEnv.getAppId();
            switch (headKind) {
                case 1:
                    head.timestamp = headAppId;
                    break;
                default:
                    head.appId = headAppId;
                    break;
            }
            switch (headKind) {
                case 1:
                    head.serviceId = tag;
                    break;
                default:
                    head.tag = tag;
                    break;
            }
            switch (headKind) {
                case 1:
                    head.sign = uploadId;
                    break;
                default:
                    head.requestId = uploadId;
                    break;
            }
            // The service id joins the type between two fixed parts; for type maint it is
            // hmshimaintqrt.
            String serviceId = new StringBuffer("hmshi").append(type).append("qrt").toString();
            switch (headKind) {
                case 1:
                    head.tag = serviceId;
                    break;
                default:
                    head.serviceId = serviceId;
                    break;
            }
            TagTypeConfig signConfig = TagConfigs.find(tag, type);
            String signId = DeviceInfo.getInstance().resolveId(signConfig != null ? signConfig.idFlag : true);
            long serverTime = System.currentTimeMillis();
            // The signature is the SHA-256 of app id, device id and send time joined as text, and
            // that same time is stored as the header timestamp.
            String sign = CacheUtils.sha256(AppEnv.getAppId() + signId + serverTime);
            String serverTimeText = String.valueOf(serverTime);
            switch (headKind) {
                case 1:
                    head.requestId = serverTimeText;
                    break;
                default:
                    head.timestamp = serverTimeText;
                    break;
            }
            switch (headKind) {
                case 1:
                    head.sessionKey = sign;
                    break;
                default:
                    head.sign = sign;
                    break;
            }
            bodyRequest.header = head;

            // The device header uses its own kind, so each switch below again picks fields by that
            // kind.
            HeaderFields dev = new HeaderFields(1);
            String androidId;
            if (!TextUtils.isEmpty(HelperUtils.findEntry(tag, type) != null ? null : "")) {
                if (HelperUtils.findEntry(tag, type) != null) {
                    androidId = null;
                } else {
                    androidId = "";
                }
            } else {
                PkceHelper.logInfo("getAndroidId(): to getConfigByType()");
                HelperUtils.findEntry(tag, type);
                androidId = "";
            }
            int devKind = dev.kind;
            switch (devKind) {
                case 1:
                    dev.appId = androidId;
                    break;
                default:
                    dev.sessionKey = androidId;
                    break;
            }
            IdProvider idProvider = new IdProvider(tag, type);
            String udid = HelperUtils.findEntry(idProvider.tag, idProvider.type) != null ? null : "";
            ValuePair devId;
            // The device id is taken from the first source that yields a value: UDID, IMEI, then
            // serial number. Failing those, a stored id is read when the provider's flags allow
            // it; otherwise the type is EMPTY. Leaving the labelled block early keeps a stored id
            // once one is found.
            resolveId: {
                if (!TextUtils.isEmpty(udid)) {
                    devId = new ValuePair(IdType.UDID, udid, 0);
                } else {
                    String imei = HelperUtils.findEntry(idProvider.tag, idProvider.type) != null ? null : "";
                    if (!TextUtils.isEmpty(imei)) {
                        devId = new ValuePair(IdType.IMEI, imei, 0);
                    } else {
                        GlobalState state = ConfigRegistry.getInstance().state;
                        if (TextUtils.isEmpty(state.appId)) {
                            state.appId = AppEnv.getAppId();
                        }
                        boolean hasAppId = !TextUtils.isEmpty(state.appId);
                        String serial = HelperUtils.findEntry(idProvider.tag, idProvider.type) != null ? null : "";
                        if (!TextUtils.isEmpty(serial)) {
                            // A serial is sent as is when an app id exists; without one, its
                            // SHA-256 hash is sent as a UDID.
                            devId = hasAppId ? new ValuePair(IdType.SN, serial, 0) : new ValuePair(IdType.UDID, CacheUtils.sha256(serial), 0);
                        } else if (hasAppId) {
                            String storedId;
                            if (idProvider.flags() != 0) {
                                storedId = idProvider.readId();
                                if (!TextUtils.isEmpty(storedId)) {
                                    devId = new ValuePair(IdType.UDID, storedId, 0);
                                    break resolveId;
                                }
                            } else {
                                storedId = "";
                            }
                            devId = new ValuePair(IdType.EMPTY, storedId, 0);
                        } else {
                            String storedId;
                            // Without an app id, the stored id is read only when flag bit 4 is
                            // set, not for any non-zero flags.
                            if ((idProvider.flags() & 4) != 0) {
                                storedId = idProvider.readId();
                                if (!TextUtils.isEmpty(storedId)) {
                                    devId = new ValuePair(IdType.UDID, storedId, 0);
                                    break resolveId;
                                }
                            } else {
                                storedId = "";
                            }
                            devId = new ValuePair(IdType.EMPTY, storedId, 0);
                        }
                    }
                }
            }
            TagTypeConfig idConfig = TagConfigs.find(tag, type);
            String token = DeviceInfo.getInstance().resolveId(idConfig != null ? idConfig.idFlag : true);
            switch (devKind) {
                case 1:
                    dev.sessionKey = token;
                    break;
                default:
                    dev.sign = token;
                    break;
            }
            TagTypeConfig tagConfig = TagConfigs.find(tag, type);
            String deviceTag = tagConfig != null ? tagConfig.deviceTag : "";
            switch (devKind) {
                case 1:
                    dev.requestId = deviceTag;
                    break;
                default:
                    dev.timestamp = deviceTag;
                    break;
            }
            TagTypeConfig noteConfig = TagConfigs.find(tag, type);
            String deviceNote = noteConfig != null ? noteConfig.deviceNote : "";
            switch (devKind) {
                case 1:
                    dev.sign = deviceNote;
                    break;
                default:
                    dev.requestId = deviceNote;
                    break;
            }
            // Only UDID, SN and IMEI values are written to the header; the EMPTY type adds
            // nothing.
            switch ((IdType) devId.first) {
                case UDID:
                    switch (devKind) {
                        case 1:
                            dev.tag = (String) devId.second;
                            break;
                        default:
                            dev.serviceId = (String) devId.second;
                            break;
                    }
                    break;
                case SN:
                    switch (devKind) {
                        case 1:
                            dev.timestamp = (String) devId.second;
                            break;
                        default:
                            dev.appId = (String) devId.second;
                            break;
                    }
                    break;
                case IMEI:
                    switch (devKind) {
                        case 1:
                            dev.serviceId = (String) devId.second;
                            break;
                        default:
                            dev.tag = (String) devId.second;
                            break;
                    }
                    break;
                default:
                    break;
            }

            bodyRequest.deviceHeader = dev;

            // The app header is filled with the app id and version from the global state, the
            // string from executor, the channel, the country codes, the system version and the app
            // tag.
            android.support.v4.media.d_2 app = new android.support.v4.media.d_2();
            app.b = ConfigRegistry.getInstance().state.appId;
            app.c = ConfigRegistry.getInstance().state.appVersion;
            app.d = appId;
            String channel = "";

            Context context = DeviceInfo.getInstance().context;
            // Only the four known types get a channel; any other type logs a warning and sends an
            // empty one.
            if (type.equals("oper") || type.equals("maint") || type.equals("diffprivacy") || type.equals("preins")) {
                TagTypeConfig tagConfig1 = TagConfigs.find(tag, type);
                String customChannel = (tagConfig1 == null ? "" : tagConfig1.channel);
                // Without a channel in the tag config, the cached global channel is used, filled
                // on first use from the manifest meta-data CHANNEL.
                if (TextUtils.isEmpty(customChannel)) {
                    if (TextUtils.isEmpty(ConfigRegistry.getInstance().state.channel)) {
                        String appChannel = "Unknown";
                        try {
                            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                            if (info != null && info.metaData != null) {
                                Object channelObj = info.metaData.get("CHANNEL");
                                // Meta-data values over 256 characters are ignored, and "Unknown"
                                // is kept when the entry is missing or the package lookup fails.
                                if (channelObj != null && channelObj.toString().length() <= 256) {
                                    appChannel = channelObj.toString();
                                }
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            PkceHelper.logWarning("hmsSdk", "getChannel(): The packageName is not correct!");
                        }

                        if (!CheckUtils.checkLength(256, "channel", appChannel)) {
                            appChannel = "";
                        }
                        ConfigRegistry.getInstance().state.channel = appChannel;
                    }

                    channel = ConfigRegistry.getInstance().state.channel;
                } else {
                    TagTypeConfig tagConfig2 = TagConfigs.find(tag, type);
                    channel = tagConfig2 != null ? tagConfig2.channel : "";
                }
            } else {
                PkceHelper.logWarning("hmsSdk", "getChannel(): Invalid type: ".concat(type));
            }

            app.e = channel;

            DeviceInfo instance = DeviceInfo.getInstance();
            Pair<String, String> country;

            // MCC and MNC are sent only when the tag's type config enables them; otherwise both
            // are empty.
            TagConfig tagObject = (TagConfig) ConfigRegistry.providers.get(tag);
            TagTypeConfig tagConfig2;
            boolean gotCountry;
            if (tagObject != null && (tagConfig2 = tagObject.forType(type)) != null) {
                gotCountry = tagConfig2.mccMncEnabled;
            } else {
                gotCountry = false;
            }
            if (gotCountry) {
                String mcc = ConfigRegistry.getInstance().state.mcc;
                String mnc = ConfigRegistry.getInstance().state.mnc;
                // A pair already cached with both parts non-empty is reused; otherwise it is
                // looked up again, so empty results are retried on the next batch.
                if (!TextUtils.isEmpty(mcc) && !TextUtils.isEmpty(mnc)) {
                    country = new Pair<>(mcc, mnc);
                } else {
                    Context deviceContext = instance.context;
                    boolean noPermission;
                    if (deviceContext != null) {
                        // A result of 0 means PERMISSION_GRANTED; without READ_PHONE_STATE granted
                        // both codes are empty.
                        if (deviceContext.checkSelfPermission("android.permission.READ_PHONE_STATE") == 0) {
                            noPermission = false;
                        } else {
                            PkceHelper.logWarning("hmsSdk", "not have read phone permission!");
                            noPermission = true;
                        }
                    } else {
                        noPermission = true;
                    }
                    if (noPermission) {
                        PkceHelper.logWarning("hmsSdk", "getMccAndMnc() Pair value is empty");
                        country = new Pair<>("", "");
                    } else {
                        TelephonyManager tm = (TelephonyManager) deviceContext.getSystemService("phone");
                        // SIM state 5 is SIM_STATE_READY; a missing service or a SIM that is not
                        // ready gives empty codes.
                        if (tm == null) {
                            country = new Pair<>("", "");
                        } else if (tm.getSimState() != 5) {
                            country = new Pair<>("", "");
                        } else {
                            // The operator code splits after three digits; for example, "12345"
                            // gives MCC "123" and MNC "45". Codes of three characters or fewer, or
                            // the literal "null", give empty values.
                            String operator = tm.getNetworkOperator();
                            if (!TextUtils.isEmpty(operator) && !TextUtils.equals(operator, "null")) {
                                if (operator.length() > 3) {
                                    String operatorMcc = operator.substring(0, 3);
                                    String operatorMnc = operator.substring(3);
                                    country = new Pair<>(operatorMcc, operatorMnc);
                                } else {
                                    country = new Pair<>("", "");
                                }
                            } else {
                                country = new Pair<>("", "");
                            }
                        }
                    }
                    // The looked-up pair, empty or not, is written to the global state.
                    ConfigRegistry.getInstance().state.mcc = country.first;
                    ConfigRegistry.getInstance().state.mnc = country.second;
                }
            } else {
                country = new Pair<>("", "");
            }
            app.g = country.first;
            app.h = country.second;

            // The ROM version comes from the system property when present, falling back to
            // Build.DISPLAY when it is empty.
            String systemVersion = CommonUtils.getSystemProperty("com.huawei.android.os.SystemPropertiesEx", "ro.huawei.build.display.id");
            PkceHelper.logInfo("SystemPropertiesEx: get rom_ver: ".concat(systemVersion));
            if (TextUtils.isEmpty(systemVersion)) {
                systemVersion = Build.DISPLAY;
                PkceHelper.logInfo("SystemProperties: get rom_ver: " + systemVersion);
            }

            app.i = systemVersion;
            TagTypeConfig tagConfig3 = TagConfigs.find(tag, type);
            app.f = tagConfig3 != null ? tagConfig3.appTag : "";
            bodyRequest.appHeader = app;

            TagTypeConfig tagConfig4 = TagConfigs.find(tag, type);
            String privacy = tagConfig4 != null ? tagConfig4.bodyExtra : "";
            // A null extra value from the config is not set on the body.
            if (privacy != null) {
                bodyRequest.extra = privacy;
            }
            bodyRequest.events = validEvents;

            JSONObject jsonBody;
            String errorParse = "sendData(): getBytes - Unsupported coding format!!";
            byte[] bytes;
            try {
                // The body is turned into JSON, encoded as UTF-8 and compressed; any failure or a
                // null JSON body leaves zero bytes.
                jsonBody = bodyRequest.toJson();
                if (jsonBody == null) {
                    PkceHelper.logWarningForced("hmsSdk", "uploadEvents is null");
                    bytes = new byte[0];
                } else {
                    bytes = HelperUtils.compress(jsonBody.toString().getBytes("UTF-8"));
                }
            } catch (JSONException e) {
                errorParse = "uploadEvents to json error";
                PkceHelper.logWarningForced("hmsSdk", errorParse);
                bytes = new byte[0];
            } catch (UnsupportedEncodingException e) {
                PkceHelper.logWarningForced("hmsSdk", errorParse);
                bytes = new byte[0];
            }

            // Only a non-empty body is queued for sending, along with the URL, tag, type, batch id
            // and events.
            if (bytes.length != 0) {
                TaskQueue.sendQueue.submit(new SendEventsTask(bytes, targetUrl, tag, type, uploadId, validEvents));
            } else {
                PkceHelper.logWarningForced("hmsSdk", "request body is empty");
            }
        }
    }

    /**
     * Forwards the same sessionReleased event as onDrmSessionReleased, after the same period
     * check.
     */
    @Override
    public final void onDrmSessionStateReleased(int windowIndex, PeriodId mediaPeriodId) {
        if (prepareMediaPeriod(windowIndex, mediaPeriodId)) {
            ((DrmEventDispatcher) cache).sessionReleased();
        }
    }
}
