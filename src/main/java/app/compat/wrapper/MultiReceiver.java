/*
 * Acts as one broadcast receiver for many unrelated consumers: kind picks a branch in onReceive,
 * and target holds the object that branch casts and calls. The branches cover a registrar
 * callback, custom-tab activity control, profile change, network type tracking, background sync on
 * reconnect, SIM state and Wi-Fi scan results; any kind outside 0 to 11 finishes a web view
 * activity on a close action. Each constructor fixes the kind, so the kind and the target's type
 * must agree or the cast in onReceive fails. Scan broadcasts of kind 11 go through handleWifiScan,
 * which screens the intent, filters the results and updates the shared result store.
 */
package app.compat.wrapper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Parcelable;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.facebook.CustomTabActivity;
import com.facebook.CustomTabMainActivity;
import com.google.firebase.messaging.FirebaseMessaging;

import io.flutter.plugins.urllauncher.WebViewActivity;

import java.util.List;
import java.util.regex.Pattern;

import broadcast.LocalBroadcaster;
import cache.WifiResultStore;
import callbacks.ScanResultCallback;
import app.reporting.ExceptionReporter;
import app.util.ReceiverUnreachable;
import crowd.SimStateHandler;
import events.IntentHandler;
import filter.WifiResultFilter;
import filter.WifiScanWorker;
import util.HeaderMap;
import app.cache.WifiScanCache;
import intents.SafeIntent;
import logging.Logger2;
import network.BuildVersion;
import network.NetworkTypeHolder;
import network.PhoneStateListener;
import onlywifi.OnlyWifiWorker;
import profile.ProfileListener;
import profile.ProfileStore;
import profile.UserProfile;
import runnables.OwnerTask;
import scanning.WifiScanListener;
import logging.IntentLogger;
import session.ProfileCallbackHolder;
import plugin.tasks.FirebaseSyncHolder;
import tasks.ListenerTask;
import timing.ScanDelay;
import tracker.WifiScanHolder;
import ui.ReceiverOwner;

public final class MultiReceiver extends BroadcastReceiver {
    /**
     * This is the kind whose branch ignores the intent and calls the registrar's onEvent;
     * ReceiverRegistrar creates its receivers with this value.
     */
    public static final int DEFAULT_KIND = 0;

    /**
     * Chooses the onReceive branch. Constructors set it, and onReceive reads it on every
     * broadcast.
     */
    public int kind;
    /**
     * The object the chosen branch acts on; its runtime type must match that branch's cast. Kind 7
     * sets it to null after unregistering, which turns later broadcasts into no-ops.
     */
    public Object target;

    /**
     * First rejects a null intent or one whose extras cannot be read. It then ignores the
     * broadcast if the holder is already active, has no listener, or the action is not
     * SCAN_RESULTS. Non-empty results are filtered; if they differ from the stored set, they are
     * saved and reported to the worker's callback, while empty or unchanged filtered results are
     * only logged. Every other failure falls through to the shared path at the end, which logs,
     * pauses and calls onScanFailed.
     */
    public final void handleWifiScan(Context context, Intent intent) {
        boolean hasIntentBomb;
        // A null intent counts as having a malformed payload, so the method returns right after
        // the log below.
        if (intent == null) {
            IntentLogger.error("IntentUtils", "intent is null");
            hasIntentBomb = true;
        } else if (intent instanceof SafeIntent) {
            Pattern pattern = IntentLogger.SENSITIVE_PATTERN;
            if (!TextUtils.isEmpty("safe intent")) {
                Log.i("SecurityComp10200303: ".concat("IntentUtils"), IntentLogger.format("safe intent", false));
            }
            // A SafeIntent reports on its own whether it carries a malformed payload, so its
            // extras are not probed here.
            hasIntentBomb = ((SafeIntent) intent).hasIntentBomb();
        } else {
            // Reading any extra fails if the intent carries a malformed payload
            try {
                intent.getStringExtra("ANYTHING");
                hasIntentBomb = false;
            } catch (Throwable e) {
                hasIntentBomb = true;
            }
        }
        if (hasIntentBomb) {
            IntentLogger.error("IntentUtils", "hasIntentBomb");
            return;
        }
        // From here on, the action is read through the wrapper rather than the raw intent.
        SafeIntent safeIntent = new SafeIntent(intent);
        WifiScanHolder holder = (WifiScanHolder) target;
        // The active flag marks a scan that is already being handled, and a later broadcast is
        // dropped while it is set. This method only sets it to true; the kind 4 branch is where it
        // is cleared.
        if (holder.active) {
            return;
        }
        String failure = "onReceiveWifi, wifiScanLister is null";
        if (((WifiScanListener) holder.listener) == null) {
            Logger2.warn("WifiScanManager", failure);
            return;
        }
        String action = safeIntent.getAction();
        if (TextUtils.isEmpty(action) || !"android.net.wifi.SCAN_RESULTS".equals(action)) {
            Logger2.warn("WifiScanManager", "onReceiveWifi, action is invalid");
            return;
        }
        // The flag is set before any service call, so even a scan that fails below leaves the
        // holder active.
        holder.active = true;
        WifiManager wifiManager = (WifiManager) holder.service;
        // failure always holds the message for the failure path at the end. Each step overwrites
        // it before the next point that can break out of the block.
        failure = "onReceiveWifi, WiFiManager is null";
        // Each break scan jumps to the shared failure path with the message last assigned. Any
        // result that gets handled returns from inside the block instead.
        scan: {
            if (wifiManager == null) {
                break scan;
            }
            failure = "onReceiveWifi, remoteException";
            List<ScanResult> results;
            try {
                // Any exception from the platform call counts as a failed remote call and takes
                // the failure path.
                results = wifiManager.getScanResults();
            } catch (Exception remoteException) {
                break scan;
            }
            // An empty list skips the switch, takes the null-result message and goes to the
            // failure path.
            if (!results.isEmpty()) {
                WifiScanCache scanCache = (WifiScanCache) holder.listener;
                String message = "The Wi-Fi scanning result is the same as that in the cache.";
                // Kind 17 reports to a worker that keeps a pending handler message -1; every other
                // kind reports to the only-Wi-Fi worker. Both branches filter in the same way and
                // write to the same WifiResultStore singleton.
                switch (scanCache.kind) {
                    case 17: {
                        if (results.isEmpty()) {
                            Logger2.warn("WifiAndCell", "wifi scan success, scanResultList is empty");
                            return;
                        }
                        Logger2.info("WifiAndCell", "wifi scan success, scanResultList size is " + results.size());
                        WifiScanWorker worker = (WifiScanWorker) scanCache.worker;
                        // The filter returns a pair: first is a timestamp stored with the results,
                        // second is the filtered list that is compared and stored.
                        Pair pair = WifiResultFilter.filter(results);
                        List filtered = (List) pair.second;
                        if (filtered.size() < 1) {
                            message = "handlerWifiScanResult, filterResult is empty";
                        } else if (!WifiResultFilter.isSame(filtered, WifiResultStore.getInstance().results)) {
                            WifiResultStore store = WifiResultStore.getInstance();
                            store.timestamp = (Long) pair.first;
                            store.results = (List) pair.second;
                            // The callback runs only while message -1 is still queued on the
                            // worker's handler. Removing it first means that message is not
                            // delivered once results are in. If it has already been handled, the
                            // store is still updated, but nobody is notified.
                            if (worker.handler.hasMessages(-1)) {
                                worker.handler.removeMessages(-1);
                                worker.waitingForScan = false;
                                ((ScanResultCallback) worker.callback).onScanResultsReady();
                            }
                            return;
                        }
                        Logger2.warn("WifiAndCell", message);
                        return;
                    }
                    default: {
                        if (results.isEmpty()) {
                            Logger2.warn("OnlyWifi", "scan wifi success, scanResultList is empty");
                            return;
                        }
                        // This branch has no pending-message check: whenever the store changes,
                        // scanning is set to false and the callback always runs.
                        OnlyWifiWorker worker = (OnlyWifiWorker) scanCache.worker;
                        Pair pair = WifiResultFilter.filter(results);
                        List filtered = (List) pair.second;
                        if (filtered.size() < 1) {
                            message = "handlerWifiScanFail, filterResult is empty";
                        } else if (!WifiResultFilter.isSame(filtered, WifiResultStore.getInstance().results)) {
                            WifiResultStore store = WifiResultStore.getInstance();
                            store.timestamp = (Long) pair.first;
                            store.results = (List) pair.second;
                            worker.scanning = false;
                            ((ScanResultCallback) worker.callback).onScanResultsReady();
                            return;
                        }
                        Logger2.warn("OnlyWifi", message);
                        return;
                    }
                }
            }
            failure = "onReceiveWifi, wifi scan result is null";
        }
        // Shared failure path: after the warning, ScanDelay.pause is called with 10000 before the
        // listener, used as a WifiScanCache, gets onScanFailed.
        Logger2.warn("WifiScanManager", failure);
        WifiScanListener listener = (WifiScanListener) holder.listener;
        ScanDelay.pause(10000);
        ((WifiScanCache) listener).onScanFailed();
    }

    /**
     * Binds a scan holder to kind 4, the profile-change branch. The holder is passed to
     * checkNotNull before it is stored.
     */
    public MultiReceiver(WifiScanHolder holder) {
        this.kind = 4;
        ExceptionReporter.checkNotNull(holder, "this$0");
        this.target = holder;
    }

    /**
     * Registers this receiver for connectivity change broadcasts through holder.messaging.b. It is
     * used with kind 7, whose branch unregisters from that same object once the holder reports a
     * connection. The debug message appears only when the FirebaseMessaging tag is loggable at
     * DEBUG level.
     */
    public final void registerConnectivityReceiver() {
        boolean debug = Log.isLoggable("FirebaseMessaging", Log.DEBUG) || (Build.VERSION.SDK_INT == Build.VERSION_CODES.M && Log.isLoggable("FirebaseMessaging", Log.DEBUG));
        if (debug) {
            Log.d("FirebaseMessaging", "Connectivity change received registered");
        }
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        FirebaseSyncHolder holder = (FirebaseSyncHolder) target;
        holder.messaging.b.registerReceiver(this, intentFilter);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Each branch casts target to the type that the matching constructor stored.
        switch (kind) {
            // Kind 0 ignores both context and intent and leaves all handling to the registrar's
            // onEvent.
            case 0 -> ((ReceiverRegistrar) target).onEvent();
            case 1 -> {
                // Kinds 1 to 4 pass context and intent to checkNotNull before using them.
                ExceptionReporter.checkNotNull(context, "context");
                ExceptionReporter.checkNotNull(intent, "intent");
                ((IntentHandler) target).handleIntent(intent);
            }
            // Kind 2 closes the custom-tab activity on any broadcast it receives, whatever the
            // action.
            case 2 -> {
                ExceptionReporter.checkNotNull(context, "context");
                ExceptionReporter.checkNotNull(intent, "intent");
                ((CustomTabActivity) target).finish();
            }
            case 3 -> {
                ExceptionReporter.checkNotNull(context, "context");
                ExceptionReporter.checkNotNull(intent, "intent");
                // Relaunches the activity with the same extra copied over, so an existing instance
                // is reused.
                Intent intent2 = new Intent((CustomTabMainActivity) target, CustomTabMainActivity.class);
                intent2.setAction(CustomTabMainActivity.h);
                String extraName = CustomTabMainActivity.f;
                intent2.putExtra(extraName, intent.getStringExtra(extraName));
                // SINGLE_TOP with CLEAR_TOP brings a running instance forward and removes any
                // activities above it, rather than stacking a new copy.
                intent2.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((CustomTabMainActivity) target).startActivity(intent2);
            }
            case 4 -> {
                ExceptionReporter.checkNotNull(context, "context");
                ExceptionReporter.checkNotNull(intent, "intent");
                String action = intent.getAction();
                // Only the current-profile-changed action is handled; any other action leaves kind
                // 4 doing nothing.
                if (ExceptionReporter.areEqual("com.facebook.sdk.ACTION_CURRENT_PROFILE_CHANGED", action)) {
                    UserProfile oldProfile = (UserProfile) intent.getParcelableExtra("com.facebook.sdk.EXTRA_OLD_PROFILE");
                    UserProfile newProfile = (UserProfile) intent.getParcelableExtra("com.facebook.sdk.EXTRA_NEW_PROFILE");
                    WifiScanHolder holder = (WifiScanHolder) target;
                    // An active holder first unregisters the receiver kept in its service field
                    // from the local broadcaster, then is marked inactive.
                    if (holder.active) {
                        ((LocalBroadcaster) holder.broadcastManager).unregisterReceiver((BroadcastReceiver) holder.service);
                        holder.active = false;
                    }
                    Parcelable.Creator<UserProfile> creator = UserProfile.CREATOR;
                    // The new profile from the extra is stored with the flag true. A ListenerTask
                    // wrapping the holder's profile listener is then handed to the dispatcher.
                    ProfileStore.Companion.getInstance().setProfile(newProfile, true);
                    HeaderMap headerMap = (HeaderMap) holder.dispatcher;
                    ProfileCallbackHolder dataHolder = (ProfileCallbackHolder) holder.listener;
                    headerMap.getClass();
                    ProfileListener value = dataHolder.listener;
                    headerMap.dispatch(new ListenerTask(value, 0));
                }
            }
            case 5 -> {
                ReceiverOwner owner = (ReceiverOwner) target;
                // Kind 5 does no work on the receiver's thread; it posts an OwnerTask with code 13
                // to the owner's handler.
                owner.handler.post(new OwnerTask(owner, 13));
            }
            case 6 -> {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                // Derives a network type code from the active connection
                int i = 0;
                // Resulting codes: 0 if the service is missing or network info cannot be read, 1
                // if not connected, 2 for Wi-Fi or IWLAN, 5 for WiMAX or LTE, 7 for Ethernet, 8
                // for other non-mobile types. Mobile subtypes give 3 for GPRS or EDGE, 4 for the
                // UMTS-to-TD-SCDMA group listed, 9 for NR from API 29, and 6 for any unlisted
                // subtype.
                if (connectivityManager != null) {
                    NetworkInfo networkInfo;
                    boolean readable = true;
                    try {
                        networkInfo = connectivityManager.getActiveNetworkInfo();
                    } catch (SecurityException e) {
                        networkInfo = null;
                        readable = false;
                    }
                    if (!readable) {
                        i = 0;
                    } else if (networkInfo == null || !networkInfo.isConnected()) {
                        i = 1;
                    } else {
                        int type = networkInfo.getType();
                        if (type == ConnectivityManager.TYPE_WIFI) {
                            i = 2;
                        } else if (type == ConnectivityManager.TYPE_WIMAX) {
                            i = 5;
                        } else if (type == ConnectivityManager.TYPE_ETHERNET) {
                            i = 7;
                        } else if (type != ConnectivityManager.TYPE_MOBILE && type != ConnectivityManager.TYPE_MOBILE_DUN && type != ConnectivityManager.TYPE_MOBILE_HIPRI) {
                            i = 8;
                        } else {
                            switch (networkInfo.getSubtype()) {
                                case TelephonyManager.NETWORK_TYPE_GPRS:
                                case TelephonyManager.NETWORK_TYPE_EDGE:
                                    i = 3;
                                    break;
                                case TelephonyManager.NETWORK_TYPE_UMTS:
                                case TelephonyManager.NETWORK_TYPE_CDMA:
                                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                                case TelephonyManager.NETWORK_TYPE_1xRTT:
                                case TelephonyManager.NETWORK_TYPE_HSDPA:
                                case TelephonyManager.NETWORK_TYPE_HSUPA:
                                case TelephonyManager.NETWORK_TYPE_HSPA:
                                case TelephonyManager.NETWORK_TYPE_IDEN:
                                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                                case TelephonyManager.NETWORK_TYPE_EHRPD:
                                case TelephonyManager.NETWORK_TYPE_HSPAP:
                                case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                                    i = 4;
                                    break;
                                case TelephonyManager.NETWORK_TYPE_LTE:
                                    i = 5;
                                    break;
                                case TelephonyManager.NETWORK_TYPE_IWLAN:
                                    i = 2;
                                    break;
                                case TelephonyManager.NETWORK_TYPE_NR:
                                    // Below API 29, NR leaves the code at its initial 0.
                                    if (BuildVersion.sdkInt >= Build.VERSION_CODES.Q) {
                                        i = 9;
                                    }
                                    break;
                                default:
                                    i = 6;
                                    break;
                            }
                        }
                    }
                }
                // On API 29 and above, code 5 is handed to a phone state listener instead of being
                // stored here. For example, LTE on API 31 listens with events 1048576, and API 29
                // or 30 uses events 1; the return then skips updateNetworkType. If a
                // RuntimeException occurs, the code falls through and 5 is stored below.
                if (BuildVersion.sdkInt >= Build.VERSION_CODES.Q && i == 5) {
                    try {
                        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                        telephonyManager.getClass();
                        PhoneStateListener phoneStateListener = new PhoneStateListener((NetworkTypeHolder) target);
                        int sdkInt = BuildVersion.sdkInt;
                        if (sdkInt < Build.VERSION_CODES.S) {
                            telephonyManager.listen(phoneStateListener, 1);
                        } else {
                            telephonyManager.listen(phoneStateListener, 1048576);
                        }
                        // Listening with events 0 removes the listener again right after it was
                        // registered.
                        telephonyManager.listen(phoneStateListener, 0);
                        return;
                    } catch (RuntimeException unused) {
                    }
                }
                // Every path that does not return above stores the derived code on the holder,
                // including 0 when no service was available.
                NetworkTypeHolder.updateNetworkType(i, (NetworkTypeHolder) target);
            }
            case 7 -> {
                FirebaseSyncHolder holder = (FirebaseSyncHolder) target;
                // Kind 7 acts only once the holder reports a connection. It starts a sync with
                // delay 0, unregisters itself and clears target, so any later broadcast finds a
                // null holder and is ignored.
                if (holder != null && holder.isConnected()) {
                    boolean debug = Log.isLoggable("FirebaseMessaging", Log.DEBUG) || (Build.VERSION.SDK_INT == Build.VERSION_CODES.M && Log.isLoggable("FirebaseMessaging", Log.DEBUG));
                    if (debug) {
                        Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.");
                    }
                    FirebaseSyncHolder syncHolder = (FirebaseSyncHolder) target;
                    syncHolder.messaging.getClass();
                    FirebaseMessaging.b(syncHolder, 0L);
                    ((FirebaseSyncHolder) target).messaging.b.unregisterReceiver(this);
                    target = null;
                }
            }
            case 8 -> {
                SafeIntent safeIntent = new SafeIntent(intent);
                String action = safeIntent.getAction();
                String message = "get null action";
                // Kind 8 logs under Recorder when the action is null or is not
                // CONNECTIVITY_CHANGE.
                if (action == null) {
                    Logger2.warn("Recorder", message);
                } else if (!action.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                    message = "receive unknown action,action:".concat(action);
                    Logger2.warn("Recorder", message);
                } else {
                    Logger2.info("Recorder", "onReceive action=".concat(action));
                    // The network info comes from the networkInfo extra, read through the wrapper.
                    // If it is missing, that is logged; a disconnected network ends with no log at
                    // all.
                    NetworkInfo networkInfo = (NetworkInfo) safeIntent.getParcelableExtra("networkInfo");
                    if (networkInfo == null) {
                        message = "no EXTRA_NETWORK_INFO";
                        Logger2.warn("Recorder", message);
                    } else if (!networkInfo.isConnected()) {
                    } else {
                        // Only connected Wi-Fi goes further; disconnected or other networks end
                        // here silently.
                        if (networkInfo.getType() != ConnectivityManager.TYPE_WIFI) {
                            return;
                        }
                        ReceiverUnreachable.fail(target);
                        throw null;
                    }
                }
            }
            case 9 -> {
                // Kind 9 handles only SIM_STATE_CHANGED and forwards it as message 2 to the
                // SimStateHandler's handler. A null or other action is logged under Crowdsourcing.
                SafeIntent safeIntent = new SafeIntent(intent);
                String action = safeIntent.getAction();
                String message = "get null action";
                if (action == null) {
                    Logger2.warn("Crowdsourcing", message);
                } else if (!action.equals("android.intent.action.SIM_STATE_CHANGED")) {
                    message = "receive unknown action,action:".concat(action);
                    Logger2.warn("Crowdsourcing", message);
                } else {
                    "onReceive action=".concat(action);
                    Logger2.debug();
                    ((SimStateHandler) target).handler.obtainMessage(2).sendToTarget();
                }
            }
            case 10 -> {
                // Kind 10 accepts only SCAN_RESULTS. When resultsUpdated is false or missing it
                // returns without a warning; a null or other action falls through to the
                // WifiCollector warning.
                SafeIntent safeIntent = new SafeIntent(intent);
                String action = safeIntent.getAction();
                String message = "get null action";
                if (action != null) {
                    if (action.equals("android.net.wifi.SCAN_RESULTS")) {
                        boolean resultsUpdated = safeIntent.getBooleanExtra("resultsUpdated", false);
                        Logger2.debug();
                        if (resultsUpdated) {
                            ReceiverUnreachable.fail(target);
                            throw null;
                        }
                        return;
                    }
                    message = "receive unknown action,action:".concat(action);
                }
                Logger2.warn("WifiCollector", message);
            }
            // Kind 11 hands everything to handleWifiScan, which does its own intent screening.
            case 11 -> handleWifiScan(context, intent);
            default -> {
                // The default branch calls getAction directly, so the intent must not be null
                // here. Any action other than "close action" is ignored.
                String action = intent.getAction();
                if ("close action".equals(action)) {
                    ((WebViewActivity) target).finish();
                }
            }
        }
    }

    /**
     * General constructor: the caller picks the kind, so obj must have the type that kind's branch
     * casts to.
     */
    public MultiReceiver(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Receiver of kind 5, which posts work to the owner's handler.
     */
    public MultiReceiver(ReceiverOwner owner) {
        this(owner, 5);
        this.kind = 5;
    }

    /**
     * Receiver of kind 6, which derives a network type code and stores it on this holder.
     */
    public MultiReceiver(NetworkTypeHolder holder) {
        this((Object) holder, 6);
        this.kind = 6;
    }

    /**
     * Receiver of kind 7; pair it with registerConnectivityReceiver, which subscribes it to
     * connectivity changes.
     */
    public MultiReceiver(FirebaseSyncHolder holder) {
        this.kind = 7;
        this.target = holder;
    }

    /**
     * The int argument only tells this kind 11 scan receiver apart from the kind 4 constructor
     * that takes the same holder type.
     */
    public MultiReceiver(WifiScanHolder holder, int unused) {
        this.kind = 11;
        this.target = holder;
    }
}
