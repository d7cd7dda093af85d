/*
 * Serves as one callback object for many interfaces: each instance holds a kind code and two
 * captured objects, and each interface method casts primary and secondary to the types that
 * callback expects before acting on them. handleResult, buildFormatCandidates, applyBatch and
 * startAsyncOp switch on kind to choose the branch, while the other methods rely only on the
 * casts. A caller must build the instance with the kind and object types that match the method
 * that will be invoked, or the casts throw ClassCastException. The actions cover handing over a
 * ready file, processing a login permission result, building text or video track candidates,
 * deleting or recording dropped events, decoding a channel reply, starting asynchronous camera
 * work and forwarding a signal to two listeners.
 */
package app.camera;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Range;
import android.util.SparseArray;
import android.view.View;

import analytics.EventCollector;
import analytics.EventTime;
import arrays.CapacityMath;
import camerainit.InitTask;
import cameraimpl.CaptureConfigBuilder;
import cameraimpl.MutableTags;
import cameraimpl.SessionConfigBuilder;
import camerax.CameraCore;
import camerax.SurfaceProvisionRequest;
import camerax.ZoomValue;
import chain.CallbackRunner;
import chain.FutureChain;
import channel.MessageReply;
import app.reporting.ExceptionReporter;
import collections.EmptyListHolder;
import collections.EmptySetHolder;
import com.transistorsoft.tsbackgroundfetch.FetchJobService;
import concurrent.CompleterResolver;
import concurrent.ResultCompleter;
import coroutines.ArgChecks;
import coroutines.AsyncResult;
import coroutines.JobBase;
import eventmetrics.DropReason;
import eventstore.EventStore;
import executors.ExecutorSource;
import fileio.FileReadyListener;
import futures.CompletionBridge;
import imagedata.ProcessRequest;
import login.LoginRequest;
import login.ProgressHost;
import login.TokenLoginHandler;
import login.UserInfoCallback;
import mediautil.FlagBits;
import mediautil.ListenerEvent;
import mediautil.ListenerIterationEvent;
import mediautil.MediaUtil;
import messaging.ChannelErrors;
import pigeon.ApiError;
import pigeon.ApiValue;
import pigeon.ReplyResult;
import platform.ServiceClient;
import platform.ServiceResultListener;
import player.MediaFormat;
import player.PlaybackState;
import player.PlayerCore;
import player.PlayerListener;
import processing.ProcessorWrapper;
import provider.ProviderHolder;
import signals.Signal;
import signals.SignalListener;
import source.FormatGroup;
import app.util.ReceiverUnreachable;
import sync.GuardedSection;
import trackselect.CandidateFactory;
import trackselect.SelectionResult;
import trackselect.SelectorParameters;
import trackselect.TextCandidate;
import trackselect.TrackSelector;
import trackselect.VideoCandidate;
import transfer.FileSlave;
import transfer.SlaveCallback;
import transforms.TaggedFunction;
import uploader.EventUploader;
import userinfo.UserInfoLoader;
import video.StreamUpdateCallback;
import video.VideoCaptureUseCase;
import video.VideoDefaults;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskDispatcher implements CompleterResolver, FileReadyListener, ServiceResultListener, GuardedSection, ListenerEvent, ListenerIterationEvent, CandidateFactory, SignalListener, FetchJobService.CompletionHandler, MessageReply {
    /**
     * Read only by the four switching methods; the remaining callbacks ignore it.
     */
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public TaskDispatcher(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void onFileReady(File file) {
        FileSlave slave = (FileSlave) this.primary;
        SlaveCallback callback = (SlaveCallback) this.secondary;
        ExceptionReporter.checkParameter(slave, "$slave");
        ExceptionReporter.checkParameter(file, "file");
        // The callback and file are set before onReady runs so that the runnable can read them;
        // when onReady is null they are only stored.
        slave.callback = callback;
        slave.file = file;
        Runnable runnable = slave.onReady;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public final void handleResult(Object obj) {
        int kind = this.kind;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (kind) {
            case 14:
                // Case 14 passes the stored track groups and selection to the listener that is
                // being notified.
                PlaybackState playbackState = (PlaybackState) primary;
                SelectionResult selectionResult = (SelectionResult) secondary;
                PlayerListener routingState = (PlayerListener) obj;
                int instanceMarker = PlayerCore.instanceMarker;
                routingState.onTracksChanged(playbackState.trackGroups, selectionResult);
                return;
            case 15:
                ReceiverUnreachable.fail(obj);
                throw null;
            case 16:
                ReceiverUnreachable.fail(obj);
                throw null;
            case 17:
                ReceiverUnreachable.fail(obj);
                throw null;
            case 18:
            default:
                ReceiverUnreachable.fail(obj);
                throw null;
            case 19:
                ReceiverUnreachable.fail(obj);
                throw null;
            case 20:
                ReceiverUnreachable.fail(obj);
                throw null;
            case 21:
                ReceiverUnreachable.fail(obj);
                throw null;
            case 22:
                ReceiverUnreachable.fail(obj);
                throw null;
        }
    }

    @Override
    public final void onPermissionsResult(Bundle bundle) {
        TokenLoginHandler handler = (TokenLoginHandler) this.primary;
        LoginRequest request = (LoginRequest) this.secondary;
        ExceptionReporter.checkParameter(handler, "this$0");
        ExceptionReporter.checkParameter(request, "$request");
        // The service client is detached and dropped before the result is processed.
        ServiceClient client = handler.client;
        if (client != null) {
            client.listener = null;
        }
        handler.client = null;
        // The progress bar is hidden first; if the host exists but its progressBar was never set,
        // throwUninitialized is raised.
        ProgressHost progressHost = handler.getLoginClient().progressHost;
        if (progressHost != null) {
            View progressBar = progressHost.owner.progressBar;
            if (progressBar == null) {
                ExceptionReporter.throwUninitialized("progressBar");
                throw null;
            }
            progressBar.setVisibility(View.GONE);
        }
        // A null bundle skips every check and goes directly to tryNextHandler.
        if (bundle != null) {
            List<String> grantedPermissions = bundle.getStringArrayList("com.facebook.platform.extra.PERMISSIONS");
            if (grantedPermissions == null) {
                grantedPermissions = EmptyListHolder.EMPTY;
            }
            // Despite its name, this is the request's full permission set; null is treated as
            // empty, so containsAll below is then trivially true.
            Set<String> declinedPermissions = request.permissions;
            if (declinedPermissions == null) {
                declinedPermissions = EmptySetHolder.EMPTY;
            }
            String idToken = bundle.getString("com.facebook.platform.extra.ID_TOKEN");
            // When "openid" was requested but the ID token is null or empty, the request is left
            // untouched and the next handler is tried.
            boolean missingIdToken = declinedPermissions.contains("openid") && (idToken == null || idToken.length() == 0);
            if (!missingIdToken) {
                // When every requested permission was granted, a missing user ID triggers an
                // asynchronous user-info load with the progress bar shown; otherwise the handler
                // completes at once with the bundle.
                if (grantedPermissions.containsAll(declinedPermissions)) {
                    String userId = bundle.getString("com.facebook.platform.extra.USER_ID");
                    if (userId == null || userId.length() == 0) {
                        ProgressHost progressHost2 = handler.getLoginClient().progressHost;
                        if (progressHost2 != null) {
                            View progressBar2 = progressHost2.owner.progressBar;
                            if (progressBar2 == null) {
                                ExceptionReporter.throwUninitialized("progressBar");
                                throw null;
                            }
                            progressBar2.setVisibility(View.VISIBLE);
                        }
                        String accessToken = bundle.getString("com.facebook.platform.extra.ACCESS_TOKEN");
                        // A result that has all permissions but no access token cannot load user
                        // info and fails here.
                        if (accessToken == null) {
                            throw new IllegalStateException("Required value was null.");
                        }
                        UserInfoLoader.load(new UserInfoCallback(bundle, handler, request), accessToken);
                        return;
                    }
                    handler.complete(bundle, request);
                    return;
                }
                // Collects the requested permissions that were not granted: requested {email,
                // public_profile} with granted [public_profile] gives {email}, which is logged as
                // a comma-joined "new_permissions" extra and replaces request.permissions.
                HashSet hashSet = new HashSet();
                for (String permission : declinedPermissions) {
                    if (!grantedPermissions.contains(permission)) {
                        hashSet.add(permission);
                    }
                }
                if (!hashSet.isEmpty()) {
                    handler.addLoggingExtra(TextUtils.join(",", hashSet), "new_permissions");
                }
                request.permissions = hashSet;
            }
        }
        // Reached after a null bundle, a missing ID token or a partial grant.
        handler.getLoginClient().tryNextHandler();
    }

    @Override
    public final com.google.common.collect.c2_2 buildFormatCandidates(int rendererIndex, FormatGroup group, int[] formatSupports) {
        int kind = this.kind;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (kind) {
            // Text path: one TextCandidate per track, in group order, each carrying the preferred
            // language.
            case 24: {
                SelectorParameters parameters = (SelectorParameters) primary;
                String language = (String) secondary;
                com.google.common.collect.b2_2 ordering = TrackSelector.FORMAT_ORDERING;
                com.google.common.collect.n0_2 sharedEmpty = com.google.common.collect.r0_2.b;
                ArgChecks.checkNonNegative(4, "initialCapacity");
                Object[] candidates = new Object[4];
                int trackIndex = 0;
                int count = 0;
                while (trackIndex < group.length) {
                    int formatSupport = formatSupports[trackIndex];
                    TextCandidate candidate = new TextCandidate(rendererIndex, group, trackIndex, parameters, formatSupport, language);
                    int newCount = count + 1;
                    // The array starts at 4 slots and grows through CapacityMath.grow only once it
                    // is full, so the fifth track is the first to trigger a copy.
                    if (candidates.length < newCount) {
                        candidates = Arrays.copyOf(candidates, CapacityMath.grow(candidates.length, newCount));
                    }
                    candidates[count] = candidate;
                    trackIndex++;
                    count = newCount;
                }
                return com.google.common.collect.r0_2.j(count, candidates);
            }
            default: {
                SelectorParameters videoParameters = (SelectorParameters) primary;
                int[] mixedSupports = (int[]) secondary;
                com.google.common.collect.b2_2 ordering = TrackSelector.FORMAT_ORDERING;
                // This support value is indexed by renderer, not by track, so every candidate in
                // the group shares it.
                int mixedSupport = mixedSupports[rendererIndex];
                int viewportWidth = videoParameters.viewportWidth;
                int viewportHeight;
                int maxDecodedPixels;
                // The size limit applies only when both viewport sides are set; otherwise
                // maxDecodedPixels stays at MAX_VALUE and every track counts as suitable.
                if (viewportWidth != Integer.MAX_VALUE && (viewportHeight = videoParameters.viewportHeight) != Integer.MAX_VALUE) {
                    maxDecodedPixels = Integer.MAX_VALUE;
                    for (int formatIndex = 0; formatIndex < group.length; formatIndex++) {
                        MediaFormat format = group.formats[formatIndex];
                        int formatWidth = format.width;
                        if (formatWidth > 0) {
                            int formatHeight = format.height;
                            if (formatHeight > 0) {
                                int targetWidth;
                                int targetHeight;
                                // Swap the viewport sides when its orientation may change and differs from the format's
                                if (videoParameters.viewportOrientationMayChange && (formatWidth > formatHeight) != (viewportWidth > viewportHeight)) {
                                    targetHeight = viewportWidth;
                                    targetWidth = viewportHeight;
                                } else {
                                    targetWidth = viewportWidth;
                                    targetHeight = viewportHeight;
                                }
                                // The cross products compare aspect ratios without division: if
                                // scaledWidth >= scaledHeight the format is relatively wider, so
                                // it fills the target width and its height is scaled to fit.
                                int scaledWidth = formatWidth * targetHeight;
                                int scaledHeight = formatHeight * targetWidth;
                                Point maxVideoSizeInViewport;
                                if (scaledWidth >= scaledHeight) {
                                    int sdkLevel = MediaUtil.SDK_LEVEL;
                                    // The pattern (a + b - 1) / b rounds up: format 1920x1080 in a
                                    // 1280x720 target gives (1382400 + 1919) / 1920 = 720, so the
                                    // point is 1280x720.
                                    maxVideoSizeInViewport = new Point(targetWidth, (scaledHeight + formatWidth - 1) / formatWidth);
                                } else {
                                    int sdkLevel = MediaUtil.SDK_LEVEL;
                                    maxVideoSizeInViewport = new Point((scaledWidth + formatHeight - 1) / formatHeight, targetHeight);
                                }
                                int decodedWidth = format.width;
                                int decodedPixels = decodedWidth * formatHeight;
                                // The smallest format that is at least 98% of that size on both
                                // sides sets the limit: for 1280x720 the thresholds are 1254 and
                                // 705, so 1280x720 qualifies and 854x480 does not.
                                if (decodedWidth >= ((int) (maxVideoSizeInViewport.x * 0.98f)) && formatHeight >= ((int) (maxVideoSizeInViewport.y * 0.98f)) && decodedPixels < maxDecodedPixels) {
                                    maxDecodedPixels = decodedPixels;
                                }
                            }
                        }
                    }
                } else {
                    maxDecodedPixels = Integer.MAX_VALUE;
                }
                com.google.common.collect.n0_2 sharedEmpty = com.google.common.collect.r0_2.b;
                ArgChecks.checkNonNegative(4, "initialCapacity");
                Object[] candidates = new Object[4];
                int trackIndex = 0;
                int count = 0;
                while (trackIndex < group.length) {
                    int decodedPixels = group.formats[trackIndex].getPixelCount();
                    // With a limit in force, a pixel count of -1 is never suitable, and neither is
                    // any count above the limit.
                    boolean isSuitable = maxDecodedPixels == Integer.MAX_VALUE || (decodedPixels != -1 && decodedPixels <= maxDecodedPixels);
                    int formatSupport = formatSupports[trackIndex];
                    // Every track still yields a candidate; suitability is passed along only as a
                    // flag.
                    VideoCandidate candidate = new VideoCandidate(rendererIndex, group, trackIndex, videoParameters, formatSupport, mixedSupport, isSuitable);
                    int newCount = count + 1;
                    if (candidates.length < newCount) {
                        candidates = Arrays.copyOf(candidates, CapacityMath.grow(candidates.length, newCount));
                    }
                    candidates[count] = candidate;
                    trackIndex++;
                    count = newCount;
                }
                return com.google.common.collect.r0_2.j(count, candidates);
            }
        }
    }

    @Override
    public final Object applyBatch() {
        int kind = this.kind;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (kind) {
            // Case 12 deletes all the given event IDs in a single statement.
            case 12: {
                EventUploader eventUploader = (EventUploader) primary;
                Iterable iterable = (Iterable) secondary;
                EventStore eventStore = (EventStore) eventUploader.eventStore;
                // The getClass() calls here and below only make the code fail fast with
                // NullPointerException on a null value.
                eventStore.getClass();
                // An empty ID collection skips the statement, so no IN clause is built without
                // IDs.
                if (iterable.iterator().hasNext()) {
                    String statement = "DELETE FROM events WHERE _id in " + EventStore.toInClause(iterable);
                    eventStore.getDatabase().compileStatement(statement).execute();
                }
                return null;
            }
            default: {
                // Records a drop for each entry, storing the map value widened to long and the
                // reason INVALID_PAYLOD; a null value fails on unboxing.
                EventUploader retryUploader = (EventUploader) primary;
                Map<String, Integer> eventsIdToDelete = (Map) secondary;
                retryUploader.getClass();
                for (Map.Entry<String, Integer> entry : eventsIdToDelete.entrySet()) {
                    long newRetry = entry.getValue().intValue();
                    DropReason reason = DropReason.INVALID_PAYLOD;
                    String key = entry.getKey();
                    EventStore partnerDao = (EventStore) retryUploader.metricsStore;
                    partnerDao.getClass();
                    partnerDao.recordDrop(new DroppedEventRecord(key, newRetry, reason));
                }
                return null;
            }
        }
    }

    @Override
    public final void handleReply(Object obj) {
        ReplyResult result = (ReplyResult) this.primary;
        String channelName = (String) this.secondary;
        ApiError error;
        // Anything other than a List, including null, is reported as a connection error for the
        // channel name.
        if (obj instanceof List) {
            List list = (List) obj;
            // A list with more than one element is read as error code, message and details; a
            // single non-null element is the success value, and a single null produces the
            // "null-error" error.
            if (list.size() > 1) {
                error = new ApiError((String) list.get(0), (String) list.get(1), list.get(2));
            } else if (list.get(0) != null) {
                result.success((ApiValue) list.get(0));
                return;
            } else {
                error = new ApiError("null-error", "Flutter api returned null value for non-null return value.", "");
            }
        } else {
            error = ChannelErrors.connectionError(channelName);
        }
        result.error(error);
    }

    @Override
    public final void finish() {
        // Expects a FetchJobService as primary and its JobParameters as secondary.
        FetchJobService.a((FetchJobService) this.primary, (JobParameters) this.secondary);
    }

    @Override
    public final Object startAsyncOp(ResultCompleter completer) {
        int kind = this.kind;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (kind) {
            // Each branch stores or schedules the completer so that later work can resolve it, and
            // returns a label, not a result; only the default branch returns secondary unchanged.
            case 0:
                StillCaptureController stillController = (StillCaptureController) primary;
                CaptureConfigBuilder captureConfig = (CaptureConfigBuilder) secondary;
                stillController.getClass();
                captureConfig.addCallback(new StillCaptureListener(stillController, completer));
                return "submitStillCapture";
            case 1:
                ZoomController zoomController = (ZoomController) primary;
                ZoomValue zoomValue = (ZoomValue) secondary;
                // The zoom work runs on the controller's executor, so this method returns before
                // the zoom is applied.
                zoomController.executor.execute(new TaggedRunnable(zoomController, completer, zoomValue, 1));
                return "setLinearZoom";
            case 2:
            default:
                // Kinds 2 and any unlisted kind resolve the completer from the deferred result's
                // completion through a CompletionBridge.
                AsyncResult deferred = (AsyncResult) primary;
                ExceptionReporter.checkParameter(deferred, "$this_asListenableFuture");
                CompletionBridge bridge = new CompletionBridge(0, completer, deferred);
                ((JobBase) deferred).onCompletion(false, true, bridge);
                return secondary;
            case 3:
                CameraCore core = (CameraCore) primary;
                Context context = (Context) secondary;
                Executor executor = core.executor;
                // The start time comes from elapsedRealtime, which is monotonic, so timings are
                // unaffected by changes to the wall clock.
                executor.execute(new InitTask(core, context, executor, completer, SystemClock.elapsedRealtime(), 1));
                return "CameraX initInternal";
            case 4:
                SurfaceProvisionRequest surfaceRequest = (SurfaceProvisionRequest) primary;
                AtomicReference atomicReference = (AtomicReference) secondary;
                Range<Integer> range = SurfaceProvisionRequest.DEFAULT_RANGE;
                surfaceRequest.getClass();
                // The completer is only stored here, so whoever holds the reference must complete
                // it.
                atomicReference.set(completer);
                return "SurfaceRequest-surface-recreation(" + surfaceRequest.hashCode() + ")";
            case 5:
                ProcessorWrapper processor = (ProcessorWrapper) primary;
                ProcessRequest request = (ProcessRequest) secondary;
                ((Executor) processor.executor).execute(new TaggedRunnable(processor, request, completer, 6));
                return "InternalImageProcessor#process " + request.hashCode();
            case 6:
                ProviderHolder providerHolder = (ProviderHolder) primary;
                CameraCore cameraCore = (CameraCore) secondary;
                // The chain is built under the holder's lock: initialization runs only after
                // shutdownFuture settles, and both steps use the direct executor.
                synchronized (providerHolder.lock) {
                    FutureChain futureChain = FutureChain.from(providerHolder.shutdownFuture).then(new TaggedFunction(cameraCore, 2), ExecutorSource.direct());
                    MessagingDeviceHandler messagingDeviceHandler = new MessagingDeviceHandler(providerHolder, completer, cameraCore, 3);
                    futureChain.addListener(new CallbackRunner(futureChain, messagingDeviceHandler), ExecutorSource.direct());
                    return "ProcessCameraProvider-initializeCameraX";
                }
            case 7:
                VideoCaptureUseCase useCase = (VideoCaptureUseCase) primary;
                SessionConfigBuilder sessionBuilder = (SessionConfigBuilder) secondary;
                VideoDefaults defaults = VideoCaptureUseCase.DEFAULTS;
                useCase.getClass();
                Object[] args = new Object[2];
                args[0] = "androidx.camera.video.VideoCapture.streamUpdate";
                args[1] = Integer.valueOf(completer.hashCode());
                MutableTags mutableTags = (MutableTags) ((CaptureConfigBuilder) sessionBuilder.captureConfig).tagBundle;
                // The capture config is tagged with the completer's hash code under the
                // stream-update key, the same value that appears in the returned label.
                mutableTags.tags.put("androidx.camera.video.VideoCapture.streamUpdate", Integer.valueOf(completer.hashCode()));
                AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                StreamUpdateCallback updateCallback = new StreamUpdateCallback(atomicBoolean, completer, sessionBuilder);
                // On cancellation the TaggedRunnable receives the shared flag, the session builder
                // and the callback.
                completer.addCancellationListener(new TaggedRunnable(atomicBoolean, sessionBuilder, updateCallback, 8), ExecutorSource.direct());
                ((CaptureConfigBuilder) sessionBuilder.captureConfig).addCallback(updateCallback);
                // The label is the key followed by the hash in hex, for example
                // "...streamUpdate[0x1a2b]".
                return String.format("%s[0x%x]", args);
        }
    }

    @Override
    public final void applyOptions(Object obj, FlagBits flags) {
        EventCollector collector = (EventCollector) this.primary;
        ReceiverUnreachable.fail(obj);
        SparseArray eventTimes = collector.eventTimes;
        SparseArray selected = new SparseArray(flags.size());
        // Copies the recorded event time for each flag into a new array keyed by that flag.
        for (int index = 0; index < flags.size(); index++) {
            int keyAt = flags.get(index);
            EventTime eventTime = (EventTime) eventTimes.get(keyAt);
            // A flag with no recorded event time makes this call throw NullPointerException.
            eventTime.getClass();
            selected.append(keyAt, eventTime);
        }
        throw null;
    }

    @Override
    public final void propagateSignal(Signal signal) {
        SignalListener first = (SignalListener) this.primary;
        SignalListener second = (SignalListener) this.secondary;
        // The listeners are called in order, so if the first one throws, the second is never
        // called.
        first.propagateSignal(signal);
        second.propagateSignal(signal);
    }
}
