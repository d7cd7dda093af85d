/*
 * Registers message-channel handlers that connect a BinaryMessenger to host API objects for
 * Firebase core and app settings, maps, map inspection, Google sign-in and image picking, and
 * provides small conversions between integer codes, names, bit flags and strings. Each setup
 * method builds one BasicMessageChannel per remote method name, using the API's codec. It attaches
 * a handler that carries the API object and an integer selector, or sets the handler to null when
 * the API is null, so the same method both registers and unregisters. No method keeps state
 * between calls, so the helpers can be called in any order.
 */
package pigeon.bindings;

import ch.qos.logback.classic.db.names.ColumnName;
import ch.qos.logback.classic.db.names.DBNameResolver;

import core.Option;
import core.OptionHolder;
import app.core.PlatformEnums;

import app.util.ReceiverUnreachable;

import app.reporting.ExceptionReporter;

import services.ServiceProvider;

import defaults.DefaultServiceFactory;
import defaults.DefaultServiceProvider;

import messaging.BinaryMessenger;
import messaging.StandardMessageCodec;

import factories.ServiceFactory;

import tasks.TaskQueue;

import collection.LongMap;

import firebase.FirebaseAppHostApi;
import firebase.FirebaseAppHostHandler;
import firebase.FirebaseCoreApi;
import firebase.FirebaseCoreCodec;
import firebase.FirebaseCoreHandler;

import channels.BasicMessageChannel;

import maps.MapsApi;
import maps.MapsApiHandler;
import maps.MapsCodec;
import maps.MapsInspectorApi;
import maps.MapsInspectorHandler;

import signin.GoogleSignInApi;
import signin.GoogleSignInCodec;
import signin.GoogleSignInHandler;

import imagepicker.ImagePickerApi;
import imagepicker.ImagePickerCodec;
import imagepicker.ImagePickerHandler;

import logging.IntentLogger;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

/**
 * Abstract and made only of static methods, so it is never instantiated and shares no fields
 * between calls.
 */
public abstract class PigeonUtils {

    /**
     * Wires the three Firebase core channels, with no name suffix and no task queue. Passing a
     * null api detaches all three.
     */
    public static void setUpFirebaseCore(BinaryMessenger binaryMessenger, final FirebaseCoreApi api) {
        FirebaseCoreCodec codec;
        // One codec instance is reused for all three channels, so they encode messages the same
        // way.
        codec = FirebaseCoreCodec.INSTANCE;
        BasicMessageChannel channel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.FirebaseCoreHostApi.initializeApp", codec, null);
        if (api != null) {
            // The three channels pass the selectors 0, 1 and 2 to the same handler class, so each
            // channel is told apart only by that integer; swapping two selectors would swap the
            // operations the channels reach.
            channel.setMessageHandler(new FirebaseCoreHandler(api, 0));
        }
        else {
            channel.setMessageHandler(null);
        }
        BasicMessageChannel channel2 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.FirebaseCoreHostApi.initializeCore", codec, null);
        if (api != null) {
            channel2.setMessageHandler(new FirebaseCoreHandler(api, 1));
        }
        else {
            channel2.setMessageHandler(null);
        }
        BasicMessageChannel channel3 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.FirebaseCoreHostApi.optionsFromResource", codec, null);
        if (api != null) {
            channel3.setMessageHandler(new FirebaseCoreHandler(api, 2));
        }
        else {
            channel3.setMessageHandler(null);
        }
    }

    /**
     * Maps codes 1 to 4 to names; any other code, including 0, returns the four-letter text "null"
     * rather than a null reference. For example, 3 gives "QUEUED".
     */
    public static String workStateName(int workState) {
        return workState == 1 ? "IDLE" : (workState == 2 ? "QUEUING" : (workState == 3 ? "QUEUED" : (workState == 4 ? "RUNNING" : "null")));
    }

    /**
     * The reverse of flashModeOf: flashModeOf("AUTO") gives 3 and flashModeName(3) gives "AUTO".
     * Codes outside 1 to 4 give the text "null".
     */
    public static String flashModeName(int flashMode) {
        return flashMode == 1 ? "NONE" : (flashMode == 2 ? "ON" : (flashMode == 3 ? "AUTO" : (flashMode == 4 ? "ALWAYS" : "null")));
    }

    public static String encoderStateName(int encoderState) {
        // Six codes, 1 to 6, are named here; for example, 5 gives "ERROR_ENCODER" and 7 gives
        // "null".
        return encoderState == 1 ? "INITIALIZING" : (encoderState == 2 ? "IDLING" : (encoderState == 3 ? "DISABLED" : (encoderState == 4 ? "ENABLED" : (encoderState == 5 ? "ERROR_ENCODER" : (encoderState == 6 ? "ERROR_SOURCE" : "null")))));
    }

    public static String activityStateName(int activityState) {
        // Only 1 and 2 are named; any other value gives the text "null".
        return activityState == 1 ? "ACTIVE" : (activityState == 2 ? "INACTIVE" : "null");
    }

    public static String lifecycleStateName(int lifecycleState) {
        // Codes run from 1 (NOT_INITIALIZED) to 5 (RELEASED); anything else gives the text "null".
        return lifecycleState == 1 ? "NOT_INITIALIZED" : (lifecycleState == 2 ? "INITIALIZING" : (lifecycleState == 3 ? "PENDING_RELEASE" : (lifecycleState == 4 ? "READY" : (lifecycleState == 5 ? "RELEASED" : "null"))));
    }

    /**
     * Parses a name into a code from 1 to 4 by exact, case-sensitive equals, so "auto" is
     * rejected. An unknown name throws IllegalArgumentException with the name appended to its
     * message. A null name throws NullPointerException before any comparison.
     */
    public static int compactionOf(String name) {
        if (name != null) {
            if (name.equals("AUTO")) {
                return 1;
            } else if (name.equals("TEXT")) {
                return 2;
            } else if (name.equals("BYTE")) {
                return 3;
            } else if (name.equals("NUMERIC")) {
                return 4;
            } else {
                throw new IllegalArgumentException("No enum constant com.google.zxing.pdf417.encoder.Compaction.".concat(name));
            }
        } else {
            throw new NullPointerException("Name is null");
        }
    }

    /**
     * The inverse of flashModeName for codes 1 to 4. The text "null" that flashModeName returns
     * for unknown codes is not accepted here; it throws IllegalArgumentException.
     */
    public static int flashModeOf(String name) {
        if (name != null) {
            if (name.equals("NONE")) {
                return 1;
            } else if (name.equals("ON")) {
                return 2;
            } else if (name.equals("AUTO")) {
                return 3;
            } else if (name.equals("ALWAYS")) {
                return 4;
            } else {
                throw new IllegalArgumentException("No enum constant com.apparence.camerawesome.models.FlashMode.".concat(name));
            }
        } else {
            throw new NullPointerException("Name is null");
        }
    }

    /**
     * Reads the option stored under the use-case event callback key, or null if none is set, and
     * hands that value to ReceiverUnreachable.checkValue. The method itself returns nothing and
     * does not change config.
     */
    public static void releaseUseCaseCallback(OptionHolder config) {
        Option option = UseCaseEventCallback.USE_CASE_EVENT_CALLBACK_KEY;
        Object value = config.retrieveOption(option, null);
        ReceiverUnreachable.checkValue(value);
    }

    /**
     * Delegates straight to toIndexValue, so it accepts only 1, 2 and 3; for example, 2 gives 1.
     */
    public static final int toLegacyValue(int value) {
        return toIndexValue(value);
    }

    /**
     * ORs the three inputs together and always sets bit 0x80. For example, 0x01, 0x02 and 0x04
     * give 0x87, and three zeros still give 0x80.
     */
    public static int combineFlags(int first, int second, int third) {
        return first | second | third | 0 | 0x80;
    }

    /**
     * Returns 0x80 when that bit is set in flags and 0 otherwise; combineFlags results always give
     * 0x80 here.
     */
    public static int flagBit80(int flags) {
        return flags & 0x80;
    }

    /**
     * Returns 0x40 if that bit is set, else 0; for example, 0xC0 gives 0x40.
     */
    public static int flagBit40(int flags) {
        return flags & 0x40;
    }

    /**
     * Returns 1 to 4 unchanged and rejects every other value, so callers can use it as a range
     * check.
     */
    public static int normalizeEnum(int value) {
        switch (value) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            default:
                // Throwing a null reference raises NullPointerException, so an out-of-range value
                // fails with that exception rather than returning a default.
                throw null;
        }
    }

    /**
     * Maps 1 to 0, 2 to 1 and 3 to 3, so no input yields 2. Any other value, 0 and 4 included,
     * throws NullPointerException through the null throw.
     */
    public static int toIndexValue(int value) {
        switch (value) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 3;
            default:
                throw null;
        }
    }

    /**
     * Stores value under key in map, then returns result autoboxed, not the stored value. For
     * example, value 5, key 9 and result 7 put 9 to 5 and return 7.
     */
    public static Long putAndReturnLong(long value, LongMap map, Long key, long result) {
        map.put(key, value);

        return result;
    }

    /**
     * For example, "id" and 7 give "id7". A null s fails in the StringBuilder constructor.
     */
    public static String appendInt(String s, int value) {
        return new StringBuilder(s).append(value).toString();
    }

    /**
     * String concatenation turns a null operand into the text "null", so null and "x" give
     * "nullx".
     */
    public static String concatStrings(String first, String second) {
        return first + second;
    }

    /**
     * Mutates the caller's builder and returns all of its contents, including anything appended
     * before this call. A builder holding "a" with "b" and "c" returns "abc".
     */
    public static String appendBoth(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);

        return builder.toString();
    }

    /**
     * Joins elements with single spaces and no leading or trailing space; an empty list gives "".
     * Every element must be a CharSequence, or the cast throws ClassCastException.
     */
    public static String joinWithSpaces(List items) {
        StringBuilder sb = new StringBuilder();
        Iterator it    = items.iterator();

        if (it.hasNext()) {
            while (true) {
                CharSequence item = (CharSequence) it.next();
                sb.append(item);
                // Checking for a next element before appending the separator keeps a space off the
                // end: ["a","b","c"] gives "a b c".
                if (!it.hasNext()) {
                    break;
                }
                sb.append((CharSequence) " ");
            }
        }
        return sb.toString();
    }

    /**
     * Formats fmt with only the first idx elements of ar, passes the result and tag to
     * ExceptionReporter.check, and then returns the formatted text.
     */
    public static String formatAndLog(Object[] ar, int idx, String fmt, String tag) {
        // Arrays.copyOf truncates, or pads with nulls when idx exceeds the array length, and
        // throws NegativeArraySizeException for a negative idx. For example, {"x", 5, "extra"}
        // with idx 2 and "%s=%d" gives "x=5".
        String output = String.format(fmt, Arrays.copyOf(ar, idx));
        ExceptionReporter.check(output, tag);
        return output;
    }

    public static StringBuilder startBuilder(String initial) {
        // Returns the builder itself so that callers can keep appending.
        return new StringBuilder().append(initial);
    }

    /**
     * For example, "a", 3 and "b" give a builder holding "a3b", ready for more appends.
     */
    public static StringBuilder buildString(String prefix, int number, String suffix) {
        return new StringBuilder(prefix).append(number).append(suffix);
    }

    /**
     * Returns an iterator over a one-element fixed-size list holding a fresh
     * DefaultServiceProvider, so remove is unsupported.
     */
    public static Iterator loadDefaultServices() {
        try {
            return Arrays.asList( new ServiceProvider[]{new DefaultServiceProvider()} ).iterator();
        } catch (Throwable t) {
            // Any Throwable raised while building the provider is wrapped in
            // ServiceConfigurationError, keeping its message and cause.
            throw new ServiceConfigurationError(t.getMessage(), t);
        }
    }

    /**
     * Integer keys are autoboxed. Puts run in argument order, so a repeated key keeps the later
     * value: if k1 equals k3, the map holds v3 under that key.
     */
    public static void putFourEntries(int k1, HashMap map, String v1, int k2, String v2, int k3, String v3, int k4, String v4) {
        map.put(k1, v1);
        map.put(k2, v2);

        map.put(k3, v3);
        map.put(k4, v4);
    }

    /**
     * Resolves the column's name through the logback DBNameResolver and appends it to sb, followed
     * immediately by suffix with no separator added in between.
     */
    public static void appendColumnName(DBNameResolver resolver, ColumnName columnName, StringBuilder sb, String suffix) {
        String name = resolver.getColumnName(columnName);
        sb.append(name);
        sb.append(suffix);
    }

    /**
     * Appends the error's message to sb, or the text "null" if it has none, then logs prefix with
     * the whole builder, including any earlier contents. The prefix is passed to the logger and is
     * not written into sb.
     */
    public static void logError(Throwable error, StringBuilder sb, String prefix) {
        sb.append(error.getMessage());
        IntentLogger.log(prefix, sb.toString());
    }

    // The code selects which MapsApi method the handler dispatches to.
    public static void attachHandler(MapsApi api, int code, BasicMessageChannel channel) {
        channel.setMessageHandler(new MapsApiHandler(api, code));
    }

    /**
     * Same shape as loadDefaultServices, but yields a single DefaultServiceFactory, and
     * construction failures are wrapped in ServiceConfigurationError.
     */
    public static Iterator loadFallbackServices() {
        try {
            return Arrays.asList( new ServiceFactory[]{new DefaultServiceFactory()} ).iterator();
        } catch (Throwable t) {
            throw new ServiceConfigurationError(t.getMessage(), t);
        }
    }

    /**
     * Wires 22 maps channels. Each one is named by the fixed method name plus an optional suffix,
     * so several map instances can register side by side under different suffixes.
     */
    public static void setUpMapsApi(BinaryMessenger binaryMessenger, String messageChannelSuffix, final MapsApi api) {
        String channelSuffix;
        // An empty suffix leaves names unchanged, while "2" gives ".2", as in
        // "...MapsApi.waitForMap.2". A null suffix throws NullPointerException here.
        if (messageChannelSuffix.isEmpty()) {
            channelSuffix = "";
        } else {
            channelSuffix = ".".concat(messageChannelSuffix);
        }
        final MapsCodec codec = MapsCodec.INSTANCE;
        final BasicMessageChannel channel1 = new BasicMessageChannel(binaryMessenger, PlatformEnums.concat2("dev.flutter.pigeon.google_maps_flutter_android.MapsApi.waitForMap", channelSuffix), codec, null);
        if (api != null) {
            // Selector codes are not in channel order. waitForMap uses 0 and getLatLng uses 1,
            // while the update channels use 11 and 14 to 20. Every code from 0 to 21 is used
            // exactly once, so each channel reaches a different handler branch.
            attachHandler(api, 0, channel1);
        }
        else {
            channel1.setMessageHandler(null);
        }
        final BasicMessageChannel channel2 = new BasicMessageChannel(binaryMessenger, PlatformEnums.concat2("dev.flutter.pigeon.google_maps_flutter_android.MapsApi.updateMapConfiguration", channelSuffix), codec, null);
        if (api != null) {
            // updateMapConfiguration uses 11, between didLastStyleSucceed (10) and clearTileCache
            // (12). Keep this pairing when reordering the registrations.
            attachHandler(api, 11, channel2);
        }
        else {
            channel2.setMessageHandler(null);
        }
        final BasicMessageChannel channel3 = new BasicMessageChannel(binaryMessenger, PlatformEnums.concat2("dev.flutter.pigeon.google_maps_flutter_android.MapsApi.updateCircles", channelSuffix), codec, null);
        if (api != null) {
            attachHandler(api, 14, channel3);
        }
        else {
            channel3.setMessageHandler(null);
        }

        final BasicMessageChannel channel4 = new BasicMessageChannel(binaryMessenger, PlatformEnums.concat2("dev.flutter.pigeon.google_maps_flutter_android.MapsApi.updateHeatmaps", channelSuffix), codec, null);
        if (api != null) {
            attachHandler(api, 15, channel4);
        }
        else {
            channel4.setMessageHandler(null);
        }
        final BasicMessageChannel channel5 = new BasicMessageChannel(binaryMessenger, PlatformEnums.concat2("dev.flutter.pigeon.google_maps_flutter_android.MapsApi.updateClusterManagers", channelSuffix), codec, null);
        if (api != null) {
            attachHandler(api, 16, channel5);
        }
        else {
            channel5.setMessageHandler(null);
        }
        final BasicMessageChannel channel6 = new BasicMessageChannel(binaryMessenger, PlatformEnums.concat2("dev.flutter.pigeon.google_maps_flutter_android.MapsApi.updateMarkers", channelSuffix), codec, null);
        if (api != null) {
            attachHandler(api, 17, channel6);
        }
        else {
            channel6.setMessageHandler(null);
        }
        final BasicMessageChannel channel7 = new BasicMessageChannel(binaryMessenger, PlatformEnums.concat2("dev.flutter.pigeon.google_maps_flutter_android.MapsApi.updatePolygons", channelSuffix), codec, null);

        if (api != null) {
            attachHandler(api, 18, channel7);
        }
        else {
            channel7.setMessageHandler(null);
        }
        final BasicMessageChannel channel8 = new BasicMessageChannel(binaryMessenger, PlatformEnums.concat2("dev.flutter.pigeon.google_maps_flutter_android.MapsApi.updatePolylines", channelSuffix), codec, null);
        if (api != null) {
            attachHandler(api, 19, channel8);
        }
        else {
            channel8.setMessageHandler(null);
        }
        final BasicMessageChannel channel9 = new BasicMessageChannel(binaryMessenger, PlatformEnums.concat2("dev.flutter.pigeon.google_maps_flutter_android.MapsApi.updateTileOverlays", channelSuffix), codec, null);
        if (api != null) {
            attachHandler(api, 20, channel9);
        }
        else {
            channel9.setMessageHandler(null);
        }
        final BasicMessageChannel channel10 = new BasicMessageChannel(binaryMessenger, PlatformEnums.concat2("dev.flutter.pigeon.google_maps_flutter_android.MapsApi.getScreenCoordinate", channelSuffix), codec, null);
        if (api != null) {
            attachHandler(api, 21, channel10);
        }
        else {
            channel10.setMessageHandler(null);
        }
        final BasicMessageChannel channel11 = new BasicMessageChannel(binaryMessenger, PlatformEnums.concat2("dev.flutter.pigeon.google_maps_flutter_android.MapsApi.getLatLng", channelSuffix), codec, null);
        if (api != null) {
            // getLatLng uses code 1; codes 1 to 10 run in order through didLastStyleSucceed.
            attachHandler(api, 1, channel11);
        }
        else {
            channel11.setMessageHandler(null);
        }
        final BasicMessageChannel channel12 = new BasicMessageChannel(binaryMessenger, PlatformEnums.concat2("dev.flutter.pigeon.google_maps_flutter_android.MapsApi.getVisibleRegion", channelSuffix), codec, null);
        if (api != null) {
            attachHandler(api, 2, channel12);
        }
        else {
            channel12.setMessageHandler(null);
        }
        final BasicMessageChannel channel13 = new BasicMessageChannel(binaryMessenger, PlatformEnums.concat2("dev.flutter.pigeon.google_maps_flutter_android.MapsApi.moveCamera", channelSuffix), codec, null);
        if (api != null) {
            attachHandler(api, 3, channel13);
        }
        else {
            channel13.setMessageHandler(null);
        }
        final BasicMessageChannel channel14 = new BasicMessageChannel(binaryMessenger, PlatformEnums.concat2("dev.flutter.pigeon.google_maps_flutter_android.MapsApi.animateCamera", channelSuffix), codec, null);
        if (api != null) {
            attachHandler(api, 4, channel14);
        }
        else {
            channel14.setMessageHandler(null);
        }
        final BasicMessageChannel channel15 = new BasicMessageChannel(binaryMessenger, PlatformEnums.concat2("dev.flutter.pigeon.google_maps_flutter_android.MapsApi.getZoomLevel", channelSuffix), codec, null);
        if (api != null) {
            attachHandler(api, 5, channel15);
        }
        else {
            channel15.setMessageHandler(null);
        }
        final BasicMessageChannel channel16 = new BasicMessageChannel(binaryMessenger, PlatformEnums.concat2("dev.flutter.pigeon.google_maps_flutter_android.MapsApi.showInfoWindow", channelSuffix), codec, null);
        if (api != null) {
            attachHandler(api, 6, channel16);
        }
        else {
            channel16.setMessageHandler(null);
        }
        final BasicMessageChannel channel17 = new BasicMessageChannel(binaryMessenger, PlatformEnums.concat2("dev.flutter.pigeon.google_maps_flutter_android.MapsApi.hideInfoWindow", channelSuffix), codec, null);
        if (api != null) {
            attachHandler(api, 7, channel17);
        }
        else {
            channel17.setMessageHandler(null);
        }
        final BasicMessageChannel channel18 = new BasicMessageChannel(binaryMessenger, PlatformEnums.concat2("dev.flutter.pigeon.google_maps_flutter_android.MapsApi.isInfoWindowShown", channelSuffix), codec, null);
        if (api != null) {
            attachHandler(api, 8, channel18);
        }
        else {
            channel18.setMessageHandler(null);
        }
        final BasicMessageChannel channel19 = new BasicMessageChannel(binaryMessenger, PlatformEnums.concat2("dev.flutter.pigeon.google_maps_flutter_android.MapsApi.setStyle", channelSuffix), codec, null);
        if (api != null) {
            attachHandler(api, 9, channel19);
        }
        else {
            channel19.setMessageHandler(null);
        }
        final BasicMessageChannel channel20 = new BasicMessageChannel(binaryMessenger, PlatformEnums.concat2("dev.flutter.pigeon.google_maps_flutter_android.MapsApi.didLastStyleSucceed", channelSuffix), codec, null);
        if (api != null) {
            attachHandler(api, 10, channel20);
        }
        else {
            channel20.setMessageHandler(null);
        }
        final BasicMessageChannel channel21 = new BasicMessageChannel(binaryMessenger, PlatformEnums.concat2("dev.flutter.pigeon.google_maps_flutter_android.MapsApi.clearTileCache", channelSuffix), codec, null);
        if (api != null) {
            attachHandler(api, 12, channel21);
        }
        else {
            channel21.setMessageHandler(null);
        }
        final BasicMessageChannel channel22 = new BasicMessageChannel(binaryMessenger, PlatformEnums.concat2("dev.flutter.pigeon.google_maps_flutter_android.MapsApi.takeSnapshot", channelSuffix), codec, null);
        if (api != null) {
            attachHandler(api, 13, channel22);
        }
        else {
            channel22.setMessageHandler(null);
        }
    }

    /**
     * Wires 14 inspector channels with the same suffix rule as setUpMapsApi and the shared
     * MapsCodec. A null api clears every channel.
     */
    public static void setUpMapsInspectorApi(BinaryMessenger binaryMessenger, String messageChannelSuffix, final MapsInspectorApi api) {
        String channelSuffix;
        if (messageChannelSuffix.isEmpty()) {
            channelSuffix = "";
        } else {
            // Plain concatenation gives the same result as concat in setUpMapsApi: suffix "x"
            // becomes ".x".
            channelSuffix = "." + messageChannelSuffix;
        }
        final MapsCodec codec = MapsCodec.INSTANCE;
        final BasicMessageChannel channel1 = new BasicMessageChannel(binaryMessenger, PlatformEnums.concat2("dev.flutter.pigeon.google_maps_flutter_android.MapsInspectorApi.areBuildingsEnabled", channelSuffix), codec, null);
        if (api != null) {
            // Codes run 0, then 5 to 13, then 1 to 4 in registration order, covering 0 to 13 once
            // each; the number, not the position, picks the handler branch.
            channel1.setMessageHandler(new MapsInspectorHandler(api, 0));
        }
        else {
            channel1.setMessageHandler(null);
        }
        final BasicMessageChannel channel2 = new BasicMessageChannel(binaryMessenger, PlatformEnums.concat2("dev.flutter.pigeon.google_maps_flutter_android.MapsInspectorApi.areRotateGesturesEnabled", channelSuffix), codec, null);
        if (api != null) {
            channel2.setMessageHandler(new MapsInspectorHandler(api, 5));
        }
        else {
            channel2.setMessageHandler(null);
        }
        final BasicMessageChannel channel3 = new BasicMessageChannel(binaryMessenger, PlatformEnums.concat2("dev.flutter.pigeon.google_maps_flutter_android.MapsInspectorApi.areZoomControlsEnabled", channelSuffix), codec, null);
        if (api != null) {
            channel3.setMessageHandler(new MapsInspectorHandler(api, 6));
        }
        else {
            channel3.setMessageHandler(null);
        }
        final BasicMessageChannel channel4 = new BasicMessageChannel(binaryMessenger, PlatformEnums.concat2("dev.flutter.pigeon.google_maps_flutter_android.MapsInspectorApi.areScrollGesturesEnabled", channelSuffix), codec, null);
        if (api != null) {
            channel4.setMessageHandler(new MapsInspectorHandler(api, 7));
        }
        else {
            channel4.setMessageHandler(null);
        }
        final BasicMessageChannel channel5 = new BasicMessageChannel(binaryMessenger, PlatformEnums.concat2("dev.flutter.pigeon.google_maps_flutter_android.MapsInspectorApi.areTiltGesturesEnabled", channelSuffix), codec, null);
        if (api != null) {
            channel5.setMessageHandler(new MapsInspectorHandler(api, 8));
        }
        else {
            channel5.setMessageHandler(null);
        }
        final BasicMessageChannel channel6 = new BasicMessageChannel(binaryMessenger, PlatformEnums.concat2("dev.flutter.pigeon.google_maps_flutter_android.MapsInspectorApi.areZoomGesturesEnabled", channelSuffix), codec, null);
        if (api != null) {
            channel6.setMessageHandler(new MapsInspectorHandler(api, 9));
        }
        else {
            channel6.setMessageHandler(null);
        }
        final BasicMessageChannel channel7 = new BasicMessageChannel(binaryMessenger, PlatformEnums.concat2("dev.flutter.pigeon.google_maps_flutter_android.MapsInspectorApi.isCompassEnabled", channelSuffix), codec, null);
        if (api != null) {
            channel7.setMessageHandler(new MapsInspectorHandler(api, 10));
        }
        else {
            channel7.setMessageHandler(null);
        }
        final BasicMessageChannel channel8 = new BasicMessageChannel(binaryMessenger, PlatformEnums.concat2("dev.flutter.pigeon.google_maps_flutter_android.MapsInspectorApi.isLiteModeEnabled", channelSuffix), codec, null);
        if (api != null) {
            channel8.setMessageHandler(new MapsInspectorHandler(api, 11));
        }
        else {
            channel8.setMessageHandler(null);
        }
        final BasicMessageChannel channel9 = new BasicMessageChannel(binaryMessenger, PlatformEnums.concat2("dev.flutter.pigeon.google_maps_flutter_android.MapsInspectorApi.isMapToolbarEnabled", channelSuffix), codec, null);
        if (api != null) {
            channel9.setMessageHandler(new MapsInspectorHandler(api, 12));
        }
        else {
            channel9.setMessageHandler(null);
        }
        final BasicMessageChannel channel10 = new BasicMessageChannel(binaryMessenger, PlatformEnums.concat2("dev.flutter.pigeon.google_maps_flutter_android.MapsInspectorApi.isMyLocationButtonEnabled", channelSuffix), codec, null);
        if (api != null) {
            channel10.setMessageHandler(new MapsInspectorHandler(api, 13));
        }
        else {
            channel10.setMessageHandler(null);
        }
        final BasicMessageChannel channel11 = new BasicMessageChannel(binaryMessenger, PlatformEnums.concat2("dev.flutter.pigeon.google_maps_flutter_android.MapsInspectorApi.isTrafficEnabled", channelSuffix), codec, null);
        if (api != null) {
            channel11.setMessageHandler(new MapsInspectorHandler(api, 1));
        }
        else {
            channel11.setMessageHandler(null);
        }
        final BasicMessageChannel channel12 = new BasicMessageChannel(binaryMessenger, PlatformEnums.concat2("dev.flutter.pigeon.google_maps_flutter_android.MapsInspectorApi.getTileOverlayInfo", channelSuffix), codec, null);
        if (api != null) {
            channel12.setMessageHandler(new MapsInspectorHandler(api, 2));
        }
        else {
            channel12.setMessageHandler(null);
        }
        final BasicMessageChannel channel13 = new BasicMessageChannel(binaryMessenger, PlatformEnums.concat2("dev.flutter.pigeon.google_maps_flutter_android.MapsInspectorApi.getZoomRange", channelSuffix), codec, null);
        if (api != null) {
            channel13.setMessageHandler(new MapsInspectorHandler(api, 3));
        }
        else {
            channel13.setMessageHandler(null);
        }
        final BasicMessageChannel channel14 = new BasicMessageChannel(binaryMessenger, PlatformEnums.concat2("dev.flutter.pigeon.google_maps_flutter_android.MapsInspectorApi.getClusters", channelSuffix), codec, null);
        if (api != null) {
            channel14.setMessageHandler(new MapsInspectorHandler(api, 4));
        }
        else {
            channel14.setMessageHandler(null);
        }
    }

    /**
     * Wires nine sign-in channels with selectors 0 to 8 in registration order. Only two of them
     * run on the messenger's task queue.
     */
    public static void setUpGoogleSignInApi(BinaryMessenger binaryMessenger, final GoogleSignInApi api) {
        // The task queue is fetched once and shared. Channels given null instead use the
        // messenger's default dispatch.
        TaskQueue taskQueue = binaryMessenger.getTaskQueue();
        GoogleSignInCodec codec;
        codec = GoogleSignInCodec.INSTANCE;
        BasicMessageChannel channel1 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.google_sign_in_android.GoogleSignInApi.init", codec, null);
        if (api != null) {
            channel1.setMessageHandler (new GoogleSignInHandler(api, 0));
        }
        else {
            channel1.setMessageHandler(null);
        }
        BasicMessageChannel channel2 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.google_sign_in_android.GoogleSignInApi.signInSilently", codec, null);
        if (api != null) {
            channel2.setMessageHandler (new GoogleSignInHandler(api, 1));
        }
        else {
            channel2.setMessageHandler(null);
        }
        BasicMessageChannel channel3 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.google_sign_in_android.GoogleSignInApi.signIn", codec, null);
        if (api != null) {
            channel3.setMessageHandler (new GoogleSignInHandler(api, 2));
        }
        else {
            channel3.setMessageHandler(null);
        }
        // getAccessToken is given the task queue, unlike init, signIn and the other plain
        // channels.
        BasicMessageChannel channel4 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.google_sign_in_android.GoogleSignInApi.getAccessToken", codec, taskQueue);
        if (api != null) {
            channel4.setMessageHandler (new GoogleSignInHandler(api, 3));
        }
        else {
            channel4.setMessageHandler(null);
        }
        BasicMessageChannel channel5 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.google_sign_in_android.GoogleSignInApi.signOut", codec, null);
        if (api != null) {
            channel5.setMessageHandler (new GoogleSignInHandler(api, 4));
        }
        else {
            channel5.setMessageHandler(null);
        }
        BasicMessageChannel channel6 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.google_sign_in_android.GoogleSignInApi.disconnect", codec, null);
        if (api != null) {
            channel6.setMessageHandler (new GoogleSignInHandler(api, 5));
        }
        else {
            channel6.setMessageHandler(null);
        }
        BasicMessageChannel channel7 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.google_sign_in_android.GoogleSignInApi.isSignedIn", codec, null);
        if (api != null) {
            channel7.setMessageHandler (new GoogleSignInHandler(api, 6));
        }
        else {
            channel7.setMessageHandler(null);
        }
        // clearAuthCache is the second and last sign-in channel given the task queue.
        BasicMessageChannel channel8 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.google_sign_in_android.GoogleSignInApi.clearAuthCache", codec, taskQueue);
        if (api != null) {
            channel8.setMessageHandler (new GoogleSignInHandler(api, 7));
        }
        else {
            channel8.setMessageHandler(null);
        }
        BasicMessageChannel channel9 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.google_sign_in_android.GoogleSignInApi.requestScopes", codec, null);
        if (api != null) {
            channel9.setMessageHandler (new GoogleSignInHandler(api, 8));
        }
        else {
            channel9.setMessageHandler(null);
        }
    }

    /**
     * Wires four image picker channels with selectors 0 to 3. The suffix is always "", so names
     * are used as written.
     */
    public static void setUpImagePickerApi(BinaryMessenger binaryMessenger, final ImagePickerApi api) {
        TaskQueue taskQueue = binaryMessenger.getTaskQueue();
        ImagePickerCodec codec;
        codec = ImagePickerCodec.INSTANCE;
        // pickImages, pickVideos and retrieveLostResults run on the task queue.
        BasicMessageChannel channel1 = new BasicMessageChannel(binaryMessenger, PlatformEnums.concat2("dev.flutter.pigeon.image_picker_android.ImagePickerApi.pickImages", ""), codec, taskQueue);
        if (api != null) {
            channel1.setMessageHandler (new ImagePickerHandler(api, 0));
        }
        else {
            channel1.setMessageHandler(null);
        }
        BasicMessageChannel channel2 = new BasicMessageChannel(binaryMessenger, PlatformEnums.concat2("dev.flutter.pigeon.image_picker_android.ImagePickerApi.pickVideos", ""), codec, taskQueue);
        if (api != null) {
            channel2.setMessageHandler (new ImagePickerHandler(api, 1));
        }
        else {
            channel2.setMessageHandler(null);
        }
        // pickMedia alone is registered without the task queue.
        BasicMessageChannel channel3 = new BasicMessageChannel(binaryMessenger, PlatformEnums.concat2("dev.flutter.pigeon.image_picker_android.ImagePickerApi.pickMedia", ""), codec, null);
        if (api != null) {
            channel3.setMessageHandler (new ImagePickerHandler(api, 2));
        }
        else {
            channel3.setMessageHandler(null);
        }
        BasicMessageChannel channel4 = new BasicMessageChannel(binaryMessenger, PlatformEnums.concat2("dev.flutter.pigeon.image_picker_android.ImagePickerApi.retrieveLostResults", ""), codec, taskQueue);
        if (api != null) {
            channel4.setMessageHandler (new ImagePickerHandler(api, 3));
        }
        else {
            channel4.setMessageHandler(null);
        }
    }

    /**
     * Wires three Firebase app channels with selectors 0 to 2. A null api clears them.
     */
    public static void setUpFirebaseAppHostApi(BinaryMessenger binaryMessenger, final FirebaseAppHostApi api) {

        // Each channel gets its own StandardMessageCodec instead of a shared codec singleton like
        // the other setup methods use.
        BasicMessageChannel channel1 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.FirebaseAppHostApi.setAutomaticDataCollectionEnabled", new StandardMessageCodec(), null);
        if (api != null) {
            channel1.setMessageHandler (new FirebaseAppHostHandler(api, 0));
        }
        else {
            channel1.setMessageHandler(null);
        }
        BasicMessageChannel channel2 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.FirebaseAppHostApi.setAutomaticResourceManagementEnabled", new StandardMessageCodec(), null);
        if (api != null) {
            channel2.setMessageHandler (new FirebaseAppHostHandler(api, 1));
        }
        else {
            channel2.setMessageHandler(null);
        }
        BasicMessageChannel channel3 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.FirebaseAppHostApi.delete", new StandardMessageCodec(), null);
        if (api != null) {
            channel3.setMessageHandler (new FirebaseAppHostHandler(api, 2));
        }
        else {
            channel3.setMessageHandler(null);
        }
    }
}
