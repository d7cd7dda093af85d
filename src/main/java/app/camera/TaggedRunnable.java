package app.camera;

import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.media.MediaCodec;
import android.os.Bundle;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

import app.media.EventContext;
import app.media.PeriodTracker;
import app.media.PlaybackEventCollector;
import audio.AudioInput;
import audio.AudioSource;
import login.LoginRequest;
import auth.NativeLoginHandler;
import auth.WebLoginHandler;
import base.OperationCanceledException;
import base.StateValue;
import base.Threads;
import callback.ValueCallback;
import channel.ChannelController;
import channel.ConnectionState;
import channel.ConnectionTask;
import channel.Message;
import channel.Payload;
import channel.Registry;
import channel.StreamWriter;
import collection.ElementMap;
import core.CaptureCallback;
import cameraimpl.SessionConfigBuilder;
import core.StateObserver;
import core.ValueObserver;
import crashlytics.CrashController;
import crashlytics.CrashHandler;
import crashlytics.CrashReporter;
import database.LoggingDatabase;
import decoder.ReuseEvaluation;
import drm.DrmEventListener;
import drm.DrmEventTarget;
import emoji.FontConfigFactory;
import emoji.LoadCallback;
import emojitext.FontConfig;
import emojitext.FontLoader;
import emojitext.LoadCallbackAdapter;
import encoder.ByteBufferInput;
import encoder.EncoderChecks;
import encoder.EncoderImpl;
import encoder.EncoderInput;
import encoder.InputListener;
import tasks.ListenerTask;
import encoder.StateObservable;
import app.analytics.EventReporter;
import events.ListenerHolder;
import events.PendingEvent;
import events.QueuedEvent;
import futures.Completer;
import observe.LiveDataHolder;
import output.OutputSpec;
import output.OutputSpecs;
import persistence.SessionReportPersister;
import platform.Versions;
import player.ComponentListener;
import player.ListenerBridge;
import player.Player;
import player.PlayerImpl;
import player.TrackFormat;
import render.VideoEventDispatcher;
import render.VideoListener;
import reports.EventMetadata;
import app.reporting.ExceptionReporter;
import app.auth.PkceException;
import sdk.RequestError;
import sdk.ServiceErrorException;
import session.SessionCallbackCompat;
import session.SessionStateCallback;
import source.MediaLoadData;
import source.PeriodId;
import source.SourceEventListener;
import source.SourceEventTarget;
import state.StateSnapshot;
import stream.CameraInfoAdapter;
import processing.SurfaceLink;
import stream.TaggedTask;
import app.checks.Checks;
import support.FontLoaderHost;
import tracks.TrackConstants;
import util.HashCapacity;

/**
 * Runnable that runs one of several small tasks, chosen by {@code type}, on up to three captured arguments.
 */
public final class TaggedRunnable implements Runnable {
	public final Object second;
	public final int type;
	public final Object first;
	public final Object third;

	public TaggedRunnable(Object first, Object second, Object third, int type) {
		this.type = type;
		this.first = first;
		this.second = second;
		this.third = third;
	}


	private void initFontProvider() {
		FontLoaderHost host = (FontLoaderHost) first;
		LoadCallback callback = (LoadCallback) second;
		ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) third;
		host.getClass();
		try {
			FontConfig config = FontConfigFactory.create(host.context);
			if (config == null) {
				throw new RuntimeException("EmojiCompat font provider not available on this device.");
			}
			FontLoader loader = config.loader;
			synchronized (loader.lock) {
				loader.executor = threadPoolExecutor;
			}
			config.loader.load(new LoadCallbackAdapter(callback, threadPoolExecutor));
		} catch (Throwable th) {
			callback.onFailed(th);
			threadPoolExecutor.shutdown();
		}
	}

	@Override
	public void run() {
		switch (this.type) {
			case 0:
			 {
				CameraController controller = (CameraController) this.first;
				Executor executor = (Executor) this.second;
				CaptureCallback callback = (CaptureCallback) this.third;
				CaptureCallbackSet callbackSet = controller.captureCallbacks;
				callbackSet.callbacks.add(callback);
				callbackSet.callbackExecutors.put(callback, executor);
				return;
			}
			case 1: {
				StateControl stateControl = (StateControl) this.first;
				Completer completer = (Completer) this.second;
				StateValue value = (StateValue) this.third;
				if (!stateControl.active) {
					StateSnapshot snapshot;
					synchronized (stateControl.currentState) {
						((MutableState) stateControl.currentState).reset();
						snapshot = StateSnapshot.copyOf((MutableState) stateControl.currentState);
					}
					stateControl.postState(snapshot);
					completer.d(new OperationCanceledException("Camera is not active."));
				} else {
					stateControl.postState(value);
					((StateApplier) stateControl.stateApplier).apply(value.getValue(), completer);
					((CameraController) stateControl.controller).update();
				}
				return;
			}
			case 2: {
				SessionStateCallback stateCallback = (SessionStateCallback) this.first;
				CameraCaptureSession cameraCaptureSession = (CameraCaptureSession) this.second;
				Surface surface = (Surface) this.third;
				SessionCallbackCompat.onSurfacePrepared(stateCallback.callback, cameraCaptureSession, surface);
				return;
			}
			case 4: {
				LiveDataHolder holder = (LiveDataHolder) this.first;
				StateObserver previousObserver = (StateObserver) this.second;
				if (previousObserver != null) {
					((androidx.lifecycle.d0_2) holder.liveData).j(previousObserver);
				}
				((androidx.lifecycle.d0_2) holder.liveData).f((StateObserver) this.third);
				return;
			}
			case 5: {
				CameraInfoAdapter adapter = (CameraInfoAdapter) this.first;
				Runnable onEnabled = (Runnable) this.second;
				Runnable onDisabled = (Runnable) this.third;
				if (adapter.enabled) {
					onEnabled.run();
				} else {
					onDisabled.run();
				}
				return;
			}
			case 6:
				EncoderChecks.verify(((PendingEvent) this.first).payload);
				throw null;
			case 7:
				((EventReporter) this.first).linkConsumer((SurfaceLink) this.second, (Map.Entry) this.third);
				return;
			case 8: {
				AtomicBoolean atomicBoolean = (AtomicBoolean) this.first;
				SessionConfigBuilder builder = (SessionConfigBuilder) this.second;
				CaptureCallback callback = (CaptureCallback) this.third;
				OutputSpec spec = OutputSpecs.defaultSpec;
				Checks.checkState("Surface update cancellation should only occur on main thread.", Threads.isMainThread());
				atomicBoolean.set(true);
				builder.removeCaptureCallback(callback);
				return;
			}
			case 9: {
				AudioSource audioSource = (AudioSource) this.first;
				Executor callbackExecutor = (Executor) this.second;
				RecordingCallback callback = (RecordingCallback) this.third;
				int state = Ordinals.ordinal(audioSource.state);
				if (state != 0) {
					if (state == 1 || state == 2) {
						throw new AssertionError("The audio recording callback must be registered before the audio source is started.");
					}
					return;
				}
				audioSource.callbackExecutor = callbackExecutor;
				audioSource.callback = callback;
				return;
			}
			case 10: {
				AudioInput audioInput = (AudioInput) this.first;
				ValueCallback valueCallback = (ValueCallback) this.third;
				Executor callbackExecutor = (Executor) this.second;
				audioInput.delegate.register(valueCallback, callbackExecutor);
				return;
			}
			case 11: {
				EncoderImpl encoder = (EncoderImpl) this.first;
				List list = (List) this.second;
				Runnable runnable = (Runnable) this.third;
				if (encoder.state != 8) {
					if (!list.isEmpty()) {
						HashCapacity.log(encoder.tag, "encoded data and input buffers are returned");
					}
					if (encoder.input instanceof ByteBufferInput && !encoder.flushDisabled) {
						encoder.mediaCodec.flush();
						encoder.flushed = true;
					} else {
						encoder.mediaCodec.stop();
					}
				}
				if (runnable != null) {
					runnable.run();
				}
				int i = encoder.state;
				if (i == 7) {
					encoder.finishRelease();
					return;
				}
				if (!encoder.flushed) {
					encoder.resetCodec();
				}
				encoder.setState(1);
				if (i == 5 || i == 6) {
					encoder.restartCodec();
					if (i == 6) {
						encoder.pauseCodec();
						return;
					}
					return;
				}
				return;
			}
			case 12: {
				StateObservable observable = (StateObservable) this.first;
				ValueObserver observer = (ValueObserver) this.third;
				Executor observerExecutor = (Executor) this.second;
				Map map = observable.observers;
				observer.getClass();
				observerExecutor.getClass();
				map.put(observer, observerExecutor);
				observerExecutor.execute(new TaggedTask(
						15,
						observer,
						observable.currentValue));
				return;
			}
			case 13: {
				EncoderInput encoderInput = (EncoderInput) this.first;
				Executor listenerExecutor = (Executor) this.second;
				InputListener listener = (InputListener) this.third;
				EncoderImpl encoder = encoderInput.encoder;
				if (encoder.state != 8) {
					try {
						Objects.requireNonNull(listener);
						listenerExecutor.execute(new ListenerTask(listener, 2));
					} catch (RejectedExecutionException e) {
						HashCapacity.logError(encoder.tag, "Unable to post to the supplied executor.", e);
					}
				}
				return;
			}
			case 14:
				initFontProvider();
				return;
			case 15: {
				ViewGroup viewGroup = (ViewGroup) this.first;
				View view = (View) this.second;
				androidx.fragment.app.f_2 transitionEffect = (androidx.fragment.app.f_2) this.third;
				ExceptionReporter.checkParameter(viewGroup, "$container");
				ExceptionReporter.checkParameter(transitionEffect, "this$0");
				viewGroup.endViewTransition(view);
				transitionEffect.c.a.c(transitionEffect);
				return;
			}
			case 16: {
				androidx.fragment.app.d2_2 inOperation = (androidx.fragment.app.d2_2) this.first;
				androidx.fragment.app.d2_2 outOperation = (androidx.fragment.app.d2_2) this.second;
				androidx.fragment.app.o_2 transitionInfo = (androidx.fragment.app.o_2) this.third;
				ExceptionReporter.checkParameter(transitionInfo, "this$0");
				androidx.fragment.app.j0_2 inFragment = inOperation.c;
				androidx.fragment.app.j0_2 outFragment = outOperation.c;
				boolean reversed = transitionInfo.o;
				ElementMap sharedElements = transitionInfo.n;
				androidx.fragment.app.v1_2 transitionImpl = androidx.fragment.app.q1_2.a;
				ExceptionReporter.checkParameter(inFragment, "inFragment");
				ExceptionReporter.checkParameter(outFragment, "outFragment");
				ExceptionReporter.checkParameter(sharedElements, "sharedElements");
				if (reversed) {
					outFragment.getEnterTransitionCallback();
				} else {
					inFragment.getEnterTransitionCallback();
				}
				return;
			}
			case 17: {
				androidx.fragment.app.x1_2 impl = (androidx.fragment.app.x1_2) this.first;
				View view = (View) this.second;
				Rect rect = (Rect) this.third;
				ExceptionReporter.checkParameter(impl, "$impl");
				ExceptionReporter.checkParameter(rect, "$lastInEpicenterRect");
				androidx.fragment.app.x1_2.g(view, rect);
				return;
			}
			case 18: {
				LoggingDatabase database = (LoggingDatabase) this.first;
				String sql = (String) this.second;
				List inputArguments = (List) this.third;
				ExceptionReporter.checkParameter(database, "this$0");
				ExceptionReporter.checkParameter(sql, "$sql");
				ExceptionReporter.checkParameter(inputArguments, "$inputArguments");
				throw null;
			}
			case 19: {
				WebLoginHandler handler = (WebLoginHandler) this.first;
				LoginRequest request = (LoginRequest) this.second;
				Bundle bundle = (Bundle) this.third;
				ExceptionReporter.checkParameter(handler, "this$0");
				ExceptionReporter.checkParameter(request, "$request");
				ExceptionReporter.checkParameter(bundle, "$values");
				try {
					handler.checkResult(bundle, request);
					handler.completeLogin(request, bundle, null);
					return;
				} catch (PkceException e) {
					handler.completeLogin(request, null, e);
					return;
				}
			}
			case 20: {
				NativeLoginHandler handler = (NativeLoginHandler) this.first;
				LoginRequest request = (LoginRequest) this.second;
				Bundle extras = (Bundle) this.third;
				ExceptionReporter.checkParameter(handler, "this$0");
				ExceptionReporter.checkParameter(request, "$request");
				ExceptionReporter.checkParameter(extras, "$extras");
				try {
					handler.checkResult(extras, request);
					handler.handleSuccess(extras, request);
					return;
				} catch (ServiceErrorException e) {
					RequestError error = e.error;
					handler.handleError(request, error.errorType, error.getErrorMessage(), String.valueOf(error.errorCode));
					return;
				} catch (PkceException e) {
					handler.handleError(request, null, e.getMessage(), null);
					return;
				}
			}
			case 21: {
				ListenerBridge bridge = (ListenerBridge) this.first;
				com.google.common.collect.m0_2 periods = (com.google.common.collect.m0_2) this.second;
				PeriodId periodId = (PeriodId) this.third;
				bridge.getClass();
				com.google.common.collect.c2_2 queue = periods.C();
				PlaybackEventCollector collector = ((PlaybackEventCollector) bridge.collector);
				Player player = collector.player;
				player.getClass();
				PeriodTracker tracker = collector.periodTracker;
				tracker.getClass();
				tracker.periodQueue = com.google.common.collect.r0_2.l(queue);
				if (!queue.isEmpty()) {
					tracker.firstPeriod = (PeriodId) queue.get(0);
					periodId.getClass();
					tracker.selectedPeriod = periodId;
				}
				if (tracker.currentPeriod == null) {
					tracker.currentPeriod = PeriodTracker.findCurrentPeriod(player, tracker.periodQueue, tracker.firstPeriod, tracker.scratchPeriod);
				}
				tracker.refresh(((PlayerImpl) player).getTimeline());
				return;
			}
			case 22: {
				final ListenerHolder holder = (ListenerHolder) this.first;
				TrackFormat format = (TrackFormat) this.second;
				ReuseEvaluation evaluation = (ReuseEvaluation) this.third;
				int sdkLevel = Versions.sdkLevel;
				((ComponentListener) holder.listener).getClass();
				PlayerImpl player = ((ComponentListener) holder.listener).player;
				player.getClass();
				PlaybackEventCollector collector = ((PlaybackEventCollector) player.eventCollector);
				EventContext context = collector.createEventContext();
				collector.sendEvent(
						context,
						1009,
						new app.media.ThrowingConfigConsumer(context, format, evaluation, 0));
				return;
			}
			case 23: {
				DrmEventTarget target = (DrmEventTarget) this.first;
				DrmEventListener listener = (DrmEventListener) this.second;
				Exception exc = (Exception) this.third;
				listener.onDrmError(target.index, target.periodId, exc);
				return;
			}
			case 24: {
				SourceEventTarget target = (SourceEventTarget) this.first;
				SourceEventListener listener = (SourceEventListener) this.second;
				MediaLoadData loadData = (MediaLoadData) this.third;
				listener.onLoadEvent(target.index, target.periodId, loadData);
				return;
			}
			case 25: {
				EncoderChecks.verify(((QueuedEvent) this.first).payload);
				int k1 = TrackConstants.defaultValue;
				throw null;
			}
			case 26: {
				ConnectionTask task = (ConnectionTask) this.first;
				String name = (String) this.second;
				Message message = (Message) this.third;
				ConnectionState state = (ConnectionState) task.owner.state;
				state.name = name;
				Payload payload = message.getPayload();
				ChannelController controller = state.controller;
				if (payload != null) {
					Registry registry = controller.registry;
					int id = message.getId();
					registry.store.entries.put(id, payload);
					controller.dirty = true;
				}
				controller.refresh();
				return;
			}
			case 27: {
				StreamWriter writer = (StreamWriter) this.first;
				byte[] bytes = (byte[]) this.second;
				writer.getClass();
				try {
					writer.output.write(bytes);
					return;
				} catch (Exception unused) {
					if (!writer.session.closed) {
						writer.session.listener.getClass();
					}
					return;
				}
			}
			case 28: {
				VideoEventDispatcher dispatcher = (VideoEventDispatcher) this.first;
				TrackFormat format = (TrackFormat) this.second;
				ReuseEvaluation evaluation = (ReuseEvaluation) this.third;
				dispatcher.getClass();
				int sdkLevel = Versions.sdkLevel;
				VideoListener listener = dispatcher.listener;
				listener.getClass();
				PlayerImpl player = ((ComponentListener) listener).player;
				player.getClass();
				PlaybackEventCollector collector = ((PlaybackEventCollector) player.eventCollector);
				EventContext context = collector.createEventContext();
				collector.sendEvent(
						context,
						1017,
						new app.media.ThrowingConfigConsumer(context, format, evaluation, 1));
				return;
			}
			default: {
				final CrashReporter reporter = (CrashReporter) this.first;
				final Throwable th = (Throwable) this.second;
				final Map customKeys = (Map) this.third;
				final CrashController controller = reporter.controller;
				final Thread currentThread = Thread.currentThread();
				controller.getClass();
				long currentTimeMillis = System.currentTimeMillis();
				CrashHandler handler = controller.crashHandler;
				if ((handler != null && handler.handlingException.get() ? (char) 1 : '\u0000') == 0) {
					final long timestampSeconds = currentTimeMillis / 1000;
					String sessionId = controller.getCurrentSessionId();
					if (sessionId == null) {
						Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null);
						return;
					}
					final EventMetadata metadata = new EventMetadata(sessionId, timestampSeconds, customKeys);
					SessionReportPersister persister = controller.reportPersister;
					persister.getClass();
					String message = "Persisting non-fatal event for session " + metadata.sessionId;
					if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
						Log.v("FirebaseCrashlytics", message, null);
					}
					persister.persistEvent(th, currentThread, "error", metadata, false);
					return;
				}
				return;
			}
		}
	}

	public TaggedRunnable(Object first, Object third, Executor executor, int type) {
		this.type = type;
		this.first = first;
		this.third = third;
		this.second = executor;
	}
}
