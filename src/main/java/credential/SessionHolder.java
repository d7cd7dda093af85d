/*
 * A two-slot holder, first and second, whose contents depend on the constructor used. Each method
 * casts the slots to the types its matching constructor stored, so calling it on an instance built
 * another way throws ClassCastException. The roles include a lock-guarded registry of work tokens,
 * a capture capability filter driven by size quirks, caption track setup and a timed task-chain
 * run. Others are Gson EnumMap construction, config-generation removal and event reporting. Event
 * reporting goes through one static reporter that all instances share.
 */
package credential;

import static java.util.Objects.requireNonNull;

import app.util.ReceiverUnreachable;

import android.content.Context;
import android.os.Parcelable;
import android.util.Log;
import android.util.Size;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import com.huawei.location.lite.common.chain.a_2;
import com.huawei.location.lite.common.chain.b_2;
import com.huawei.location.lite.common.chain.c_2;
import com.huawei.location.lite.common.chain.d_2;
import com.huawei.location.lite.common.chain.e_2;
import com.huawei.location.lite.common.chain.f_2;
import com.huawei.location.lite.common.chain.g_2;
import com.huawei.location.lite.common.util.filedownload.DownLoadFileBean;
import com.huawei.wisesecurity.ucs.credential.outer.HACapability;

import app.core.CaptureCapabilities;
import camera.CaptureCapabilityProvider;
import app.core.HeadersBuilder;
import camera.ImmutableCaptureCapabilities;
import camera.SessionLifecycle;
import camera.VideoFormat;

import channel.ConfigReply;

import app.checks.Checks;

import collections.ListUtils;

import config.ConfigGeneration;

import crypto.CryptoSpec;

import errors.ReporterException;

import extractor.TrackIdGenerator;

import filter.SizeFilter;

import ha.HaReporter;

import holder.ValueHolder;

import log.LogUtil;

import logging.Logger2;

import app.player.Format;
import media.FormatBuilder;

import app.analytics.WorkGenerationalId;

import options.ReporterOption;

import output.TrackOutput;
import output.TrackSink;

import policy.ReportPolicy;

import quirks.SizeQuirk;

import report.Report;

import tasks.TaskChainBuilder;

import work.WorkToken;

import java.io.File;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.security.Key;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

public final class SessionHolder implements HACapability, SessionLifecycle, CaptureCapabilityProvider, ObjectConstructor, ConfigReply {
    /**
     * This reporter is created lazily in onEvent under the class lock and then shared by every
     * instance. If creation throws ReporterException it stays null, so the next onEvent tries
     * again.
     */
    public static HaReporter reporter;
    public Object first;
    public Object second;

    /**
     * Switch order does not matter here: type 8 matches its own case even though default is listed
     * before it.
     */
    public SessionHolder(int type) {
        switch (type) {
            // types 5 and 6 leave both fields unset
            case 5:
            case 6:
                break;
            default:
                // first becomes a dedicated lock object and second an insertion-ordered map. This
                // is the shape that isTracked, getOrCreate and the remove methods synchronize on
                // and cast.
                first = new Object();
                second = new LinkedHashMap();
                break;
            case 8:
                first = new AtomicInteger();
                second = new AtomicInteger();
                break;
        }
    }

    /**
     * The output array has the same length as the format list and holds nulls until
     * initCaptionTracks fills each index. For example, two formats give a two-element array of
     * nulls.
     */
    public SessionHolder(List closedCaptionFormats) {
        first = closedCaptionFormats;
        second = new TrackOutput[closedCaptionFormats.size()];
    }

    /**
     * The policy goes in first and the service name in second, which is the layout onEvent reads.
     */
    public SessionHolder(ReportSource source, ReportPolicy policy) {
        String serviceName = source.getServiceName();

        first = policy;
        second = serviceName;
    }

    /**
     * This is the layout createPendingRequest reads: the spec in first and the key in second.
     */
    public SessionHolder(CryptoSpec spec, Key key) {
        this.first = spec;
        this.second = key;
    }

    /**
     * The arguments are stored crosswise. new SessionHolder(a, b) gives first = b and second = a.
     */
    public SessionHolder(Object second, Object first) {
        this.second = second;
        this.first = first;
    }

    /**
     * Colors are paired with positions at the ends of the range, so two colors sit at 0.0 and 1.0.
     */
    public SessionHolder(int startColor, int endColor) {
        this.first = new int[]{startColor, endColor};
        this.second = new float[]{0.0F, 1.0F};
    }

    /**
     * Three colors sit at 0.0, 0.5 and 1.0, so the middle color is placed exactly halfway.
     */
    public SessionHolder(int startColor, int centerColor, int endColor) {
        this.first = new int[]{startColor, centerColor, endColor};
        this.second = new float[]{0.0F, 0.5F, 1.0F};
    }

    public SessionHolder(CaptureCapabilityProvider provider, HeadersBuilder headersBuilder) {
        this.first = provider;
        // Every SizeQuirk found feeds one SizeFilter. isSupported and getFilteredTrack treat an
        // empty quirk list as "no filtering".
        ArrayList<SizeQuirk> quirks = headersBuilder.findAll(SizeQuirk.class);
        this.second = new SizeFilter(quirks);
    }

    public SessionHolder(TaskChainBuilder builder) {
        // runChain reads this as a read-only view of the builder's task list. The config cast runs
        // here, so a wrong config type fails at construction rather than at run time.
        first = Collections.unmodifiableList((List) builder.tasks);
        second = (f_2) builder.config;
    }

    /**
     * The length comes from integers. floats must hold at least that many elements, or get throws
     * IndexOutOfBoundsException, and any extra floats are ignored. For example, [1, 2] with [0.0,
     * 1.0, 0.5] yields two arrays of length 2.
     */
    public SessionHolder(ArrayList<Integer> integers, ArrayList<Float> floats) {
        int[] second = new int[integers.size()];
        float[] third = new float[integers.size()];

        for (int i = 0; i < integers.size(); i++) {
            second[i] = integers.get(i);
            third[i] = floats.get(i);
        }

        this.first = second;
        this.second = third;
    }

    /**
     * obj is ignored. The generation in first is taken out of the queue held by second, and remove
     * drops one element equal to it, if present.
     */
    @Override
    public void onConfigRemoved(Object obj) {
        Object[] args;
        ConfigGeneration toRemove = (ConfigGeneration) first;

        ValueHolder status = (ValueHolder) second;
        ((ConcurrentLinkedQueue) status.values).remove(toRemove);

        ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue) status.values;

        // The queue is concurrent, so isEmpty is only a snapshot. Another thread may add a
        // generation right after this check.
        if (queue.isEmpty()) {
            args = new String[]{String.valueOf(toRemove.number)};
            Log.e("SettingsChannel", String.format("The queue becomes empty after removing config generation %s", args));
        }
    }

    /**
     * The provider must support the format id first. With no quirks the answer is true without
     * fetching capabilities. Otherwise at least one supported format's width and height must
     * appear in the filter's sizes. Example: allowed sizes {1920x1080} with formats 1280x720 and
     * 1920x1080 returns true.
     */
    @Override
    public boolean isSupported(int formatId) {
        CaptureCapabilityProvider provider = (CaptureCapabilityProvider) this.first;
        boolean baseCapable = provider.isSupported(formatId);
        if (!baseCapable) return false;

        SizeFilter filter = (SizeFilter) second;
        if (((List) filter.quirks).isEmpty()) return true;

        CaptureCapabilities videoCapability = provider.getFilteredTrack(formatId);

        if (videoCapability == null) return false;

        boolean hasRestrictions = !((List) filter.quirks).isEmpty();

        List<VideoFormat> supportedVideoFormats = videoCapability.getSupportedFormats();

        if (hasRestrictions) {
            for (VideoFormat supportedVideoFormat : supportedVideoFormats) {
                // Size compares by width and height, so the set lookup matches on dimensions
                // alone.
                Size supportedVideoSize = new Size(
                        supportedVideoFormat.width,
                        supportedVideoFormat.height);
                if (((Set) filter.sizes).contains(supportedVideoSize)) return true;
            }
            return false;
        } else {
            return !supportedVideoFormats.isEmpty();
        }
    }

    /**
     * Requires the CryptoSpec/Key constructor. The spec is wrapped as the delegate of an inner
     * holder, which is then paired with the key.
     */
    public ValueHolder createPendingRequest() {
        CryptoSpec spec = (CryptoSpec) this.first;
        ValueHolder inner = new ValueHolder(16);
        inner.delegate = spec;
        return new ValueHolder((Key) this.second, inner);
    }

    public void reset() {
        // After this, every method that locks on first throws NullPointerException, because
        // synchronized on a null reference fails.
        first = second = null;
    }

    public boolean isTracked(WorkGenerationalId id) {
        // The map in second is not thread-safe, so every read and write of it holds the lock in
        // first.
        synchronized (this.first) {
            return ((Map) this.second).containsKey(id);
        }
    }

    /**
     * The lookup and the insert happen under one lock. Two threads asking for the same id
     * therefore get the same token, and only one token is created.
     */
    public WorkToken getOrCreate(WorkGenerationalId id) {
        synchronized (this.first) {
            Map<Object, Object> map = (Map) this.second;
            WorkToken token = (WorkToken) map.get(id);

            if (token == null) {
                token = new WorkToken(id);
                map.put(id, token);
            }
            return token;
        }
    }

    public List<WorkToken> removeByWorkSpecId(String workSpecId) {
        requireNonNull(workSpecId, "workSpecId");
        synchronized (this.first) {
            Map<WorkGenerationalId, WorkToken> map = (Map) second;
            // Matches are gathered into a separate map before anything is removed. Removing while
            // iterating entrySet would throw ConcurrentModificationException.
            LinkedHashMap<WorkGenerationalId, WorkToken> matches = new LinkedHashMap<>();

            for (Map.Entry<WorkGenerationalId, WorkToken> entry : map.entrySet()) {
                if (Objects.equals(entry.getKey().workSpecId, workSpecId)) {
                    matches.put(entry.getKey(), entry.getValue());
                }
            }

            for (WorkGenerationalId key : matches.keySet()) {
                ((Map) second).remove(key);
            }
            // The result keeps the map's insertion order and is empty when no key has this
            // workSpecId.
            return ListUtils.toList(matches.values());
        }
    }

    /**
     * Returns the removed token, or null when the id was not tracked.
     */
    public WorkToken removeWork(WorkGenerationalId id) {
        requireNonNull(id, "id");
        synchronized (this.first) {
            return (WorkToken) ((Map) second).remove(id);
        }
    }

    /**
     * An empty task list returns at once, without starting a thread. Otherwise the chain runs in a
     * FutureTask on a new thread, and this method waits at most config.d milliseconds. b_2 and c_2
     * results are passed to the listener held in config.c. A timeout on an unfinished task sets
     * config.e, cancels the task with an interrupt and throws g_2.
     */
    public void runChain() throws g_2 {
        if (((List) this.first).isEmpty()) {
            return;
        }
        f_2 config = (f_2) this.second;
        FutureTask futureTask = new FutureTask(new e_2(this, 0));

        // run the chain on its own thread carrying the caller's thread name
        try {
            Thread thread = new Thread(futureTask);
            thread.setName(Thread.currentThread().getName());
            thread.start();
        } catch (Throwable e) {
            // A failed start is only logged. The task then never runs, so the get below waits out
            // the full config.d, finds the task not done and throws g_2.
            Logger2.warn("ExecutorUtil", "ExecutorUtil futureTask error");
        }
        try {
            d_2 result = (d_2) futureTask.get(config.d, TimeUnit.MILLISECONDS);
            if (result instanceof b_2) {
                if (config.c != null) {
                    b_2 failure = (b_2) result;
                    ValueHolder done = config.c;
                    a_2 data = failure.a;
                    com.huawei.location.lite.common.util.filedownload.d_2 listener =
                            (com.huawei.location.lite.common.util.filedownload.d_2) done.delegate;
                    if (listener != null) {
                        Object code = data.a.get("download_result_code_key");
                        // A missing or non-Integer code becomes 0, and a non-String description
                        // becomes the empty string. For example, a code stored as "5" is reported
                        // as 0.
                        int resultCode = code instanceof Integer ? ((Integer) code).intValue() : 0;
                        Object desc = data.a.get("download_result_desc_key");
                        listener.b(resultCode, desc instanceof String ? (String) desc : "");
                    }
                    return;
                }
            }
            if (result instanceof c_2) {
                if (config.c != null) {
                    c_2 success = (c_2) result;
                    final ValueHolder done = config.c;
                    a_2 params = success.a;

                    Logger2.info("DownLoadFileManager", "download file Success.");

                    // With no listener, the result is dropped after an error log, before the
                    // entity is even checked.
                    if ((com.huawei.location.lite.common.util.filedownload.d_2) done.delegate == null) {
                        Logger2.error("DownLoadFileManager", "iDownloadResult is empty.please setting");
                        return;
                    }

                    Parcelable entity = params.a("download_entity");
                    if (!(entity instanceof DownLoadFileBean)) {
                        Logger2.error("DownLoadFileManager", "return data exception");
                        return;
                    }

                    DownLoadFileBean bean = (DownLoadFileBean) entity;
                    HashMap values = params.a;

                    // The listener is called only when download_file holds a File. Otherwise the
                    // method returns with no further log.
                    if (Collections.unmodifiableMap(values).get("download_file") instanceof File) {
                        File file = (File) Collections.unmodifiableMap(values).get("download_file");
                        ((com.huawei.location.lite.common.util.filedownload.d_2) done.delegate).a(bean, file);
                    }
                    return;
                }
            }
            return;
        } catch (ExecutionException e) {
            Logger2.error("TaskChain", "Task ExecutionException" + e.getMessage());
            return;
        } catch (InterruptedException e) {
            Logger2.error("TaskChain", "Task InterruptedException" + e.getMessage());
            return;
        } catch (TimeoutException e) {
            // The isDone check covers a task that finishes just after the wait expires. In that
            // case only a log is written and nothing is cancelled.
            if (!futureTask.isDone()) {
                config.e = true;
                futureTask.cancel(true);
                throw new g_2();
            }
            Logger2.error("TaskChain", "Task TimeoutException" + e.getMessage());
            return;
        }
    }

    /**
     * Returns null when the provider does not support the index. With no quirks it returns the
     * provider's capabilities unchanged. Otherwise it rebuilds them with only the formats whose
     * size the filter allows, or returns null if none remain. Example: allowed {1280x720} with
     * formats 1280x720 and 640x480 keeps one format.
     */
    @Override
    public CaptureCapabilities getFilteredTrack(int trackIndex) {

        CaptureCapabilityProvider provider = (CaptureCapabilityProvider) this.first;

        boolean videoCapable = provider.isSupported(trackIndex);
        if (!videoCapable) return null;

        CaptureCapabilities videoCapabilities = provider.getFilteredTrack(trackIndex);

        SizeFilter filter = (SizeFilter) second;
        if (((List) filter.quirks).isEmpty()) return videoCapabilities;

        if (videoCapabilities == null) {
            return null;
        }

        // keep only the formats whose size the filter allows
        List<VideoFormat> filteredFormats = new ArrayList<>();
        for (VideoFormat format : (List<VideoFormat>) videoCapabilities.getSupportedFormats()) {
            Size size = new Size(
                    format.width,
                    format.height);
            if (((Set) filter.sizes).contains(size)) {
                filteredFormats.add(format);
            }
        }

        if (filteredFormats.isEmpty()) return null;

        // The min, max and supported sizes are copied as they are. Only the format list is
        // narrowed.
        return ImmutableCaptureCapabilities.create(
                videoCapabilities.getMinValue(),
                videoCapabilities.getMaxValue(),
                videoCapabilities.getSupportedSizes(),
                filteredFormats);
    }

    /**
     * first must be a ParameterizedType whose first type argument is a Class, and that class
     * becomes the EnumMap key type. For example, EnumMap<Color, String> yields new
     * EnumMap(Color.class). Anything else raises JsonIOException.
     */
    @Override
    public Object construct() {
        Object constructor = first;
        if (!(constructor instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid EnumMap type: " + ((Type) first).toString());
        }

        Type valueArg = ((ParameterizedType) constructor).getActualTypeArguments()[0];

        if (!(valueArg instanceof Class)) {
            throw new JsonIOException("Invalid EnumMap type: " + ((Type) first).toString());
        }

        return new EnumMap((Class) valueArg);
    }

    @Override
    public void onEvent(Context context, String eventName, Report report) {
        // The class lock serializes reporter creation and every report across all instances. The
        // reporter is built with the service name of whichever instance arrives first, and later
        // instances reuse it whatever their own name is.
        synchronized (SessionHolder.class) {
            if (reporter == null) {
                HaReporter created;
                try {
                    created = new HaReporter(context, (String) second, new ReporterOption("UCS-Credential", 2));
                } catch (ReporterException e) {
                    LogUtil.error("BaseReporter", "HaReporter instance exception: {0}", e.getMessage());
                    created = null;
                }
                reporter = created;
            }
            HaReporter current = reporter;
            if (current != null) {
                // This switches off oobeCheck on the shared reporter's settings. Nothing shown
                // turns it back on, so later reports from other instances run with it off too.
                if (ReportPolicy.REPORT_ALWAYS == (ReportPolicy) first) {
                    LogUtil.info("BaseReporter", "set OobeCheckOff.");
                    current.settings.oobeCheck = false;
                }
                reporter.report(context, report);
            }
        }
    }

    /**
     * For each caption format this allocates a fresh track id and opens a track of type 3 on the
     * sink. It then stores the configured output at the same index in second. The generator must
     * be initialized before trackId or formatId is read.
     */
    public void initCaptionTracks(TrackSink output,
                                  TrackIdGenerator idGenerator) {
        for (int trackIndex = 0; trackIndex < ((TrackOutput[]) second).length; trackIndex++) {
            idGenerator.generateNewId();
            idGenerator.checkInitialized();
            TrackOutput trackOutput = output.track(idGenerator.trackId, 3);

            Format trackFormat = (Format) ((List) this.first).get(trackIndex);

            String sampleMimeType = trackFormat.sampleMimeType;
            boolean captionSupported = "application/cea-608".equals(sampleMimeType)
                    || "application/cea-708".equals(sampleMimeType);

            Object message;
            {
                // String.valueOf turns a null mime type into "null". Only an empty string leaves
                // the bare prefix. For example, text/vtt yields "Invalid closed caption mime type
                // provided: text/vtt".
                String mimeType = String.valueOf(sampleMimeType);
                if (mimeType.length() != 0) {
                    message = "Invalid closed caption mime type provided: ".concat(mimeType);
                } else {
                    message = new String("Invalid closed caption mime type provided: ");
                }
            }
            // Any mime type other than cea-608 or cea-708 fails here, before a format is written
            // for that track.
            Checks.checkArgument(captionSupported, message);
            String language = trackFormat.id;

            // A format without an id takes the generator's current formatId instead.
            if (language == null) {
                idGenerator.checkInitialized();
                language = idGenerator.formatId;
            }

            // Only these six fields are carried into the new format. Every other field keeps its
            // builder default.
            FormatBuilder trackOutputData = new FormatBuilder();
            trackOutputData.id = language;
            trackOutputData.sampleMimeType = sampleMimeType;
            trackOutputData.selectionFlags = trackFormat.selectionFlags;
            trackOutputData.language = trackFormat.language;
            trackOutputData.accessibilityChannel = trackFormat.accessibilityChannel;
            trackOutputData.initializationData = trackFormat.initializationData;

            trackOutput.format(new Format(trackOutputData));
            ((TrackOutput[]) second)[trackIndex] = trackOutput;
        }
    }

    @Override
    public void onStart() {
        ReceiverUnreachable.use(second);
        throw null;
    }

    /**
     * Resume, pause, stop and release do nothing for this holder.
     */
    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        ReceiverUnreachable.use(second);
        throw null;
    }

    @Override
    public void onRelease() {

    }

}
