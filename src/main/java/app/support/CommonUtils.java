/*
 * Static helpers for reading system properties through reflection, building config tags, mapping a
 * region code or URL to a Region, checking coordinates before a native transform, and small
 * string, stream and error-list conversions. getEmuiVersion calls getSystemProperty, which calls
 * invokeStaticMethod. Each of these turns lookup and call failures into a logged hmsSdk warning
 * and a null or empty result. getFcmPreferences opens the private preferences file named
 * com.google.firebase.messaging, and setProxyRetention reads that file before it issues an RPC.
 * reportUnhandledError normalizes an error and hands it to the current thread's uncaught-exception
 * handler.
 */
package app.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.f0_2;

import flow.CollectorWrapper;

import com.google.android.gms.cloudmessaging.Rpc;
import com.google.android.gms.common.util.PlatformVersion;

import app.aegis.util.AegisUtil;
import app.analytics.PkceHelper;
import app.core.PlatformEnums;

import messages.MessageEntry;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;

import registry.ReflectionException;

import coroutines.FlowCollector;

import service.ServiceHolder;

import listeners.ProxyListener;

import http.Request;

import functions.ThrowingConsumer;

import handlers.ErrorHandler;
import handlers.Handlers;

import exceptions.BackpressureException;
import exceptions.OperatorException;
import exceptions.WrappedException;

import api.ServiceException;

import regions.Region;

import location.CoordinateResult;

import tasks.TaskRunner;

import diagnostics.LocationLogger;

import errors.ExceptionUtils;

public abstract class CommonUtils {
    /**
     * Only code and message go into the entry. tag, format and args are only passed to the log
     * call, which runs first.
     */
    public static MessageEntry createMessage(String tag, String format, Object[] args, long code, String message) {
        AegisUtil.logError(tag, format, args);
        return new MessageEntry(code, message);
    }

    /**
     * Calls the public static method named get on cls whose parameter types match paramTypes, with
     * a null receiver. Only a length mismatch between paramTypes and params escapes, as
     * ReflectionException, and it is thrown before any lookup; two types with three params, for
     * example, throws at once. A missing method, an access failure, a bad argument or an exception
     * thrown inside the called method is logged and gives null.
     */
    public static Object invokeStaticMethod(Class cls, Class[] paramTypes, Object[] params) throws ReflectionException {
        if (paramTypes.length != params.length) {
            throw new ReflectionException("paramsType len:" + paramTypes.length + " should equal params.len:" + params.length);
        }
        try {
            // getMethod finds only public methods, inherited ones included, so a non-public get
            // counts as missing.
            Method method = cls.getMethod("get", paramTypes);
            // The catch for InvocationTargetException leaves this message unchanged, so it is the
            // one logged when the invoked method itself throws.
            String message = "invokeStaticFun(): Invocation Target Exception!";
            try {
                return method.invoke(null, params);
            } catch (IllegalAccessException unused) {
                message = "invokeStaticFun(): method invoke Exception!";
            } catch (IllegalArgumentException unused) {
                message = "invokeStaticFun(): Illegal Argument!";
            } catch (InvocationTargetException unused) {
            }
            PkceHelper.logWarning("hmsSdk", message);
            return null;
        } catch (NoSuchMethodException unused) {
            PkceHelper.logWarning("hmsSdk", "invokeStaticFun(): cls.getMethod(),No Such Method !");
            return null;
        }
    }

    /**
     * Reads ro.build.version.emui through android.os.SystemProperties first, and asks the second
     * properties class only when that result is empty. If both fail the result is "".
     */
    public static String getEmuiVersion() {
        if (TextUtils.isEmpty("ro.build.version.emui")) {
            return "";
        }
        String systemProperty = getSystemProperty("android.os.SystemProperties", "ro.build.version.emui");
        return TextUtils.isEmpty(systemProperty) ? getSystemProperty("com.huawei.android.os.SystemPropertiesEx", "ro.build.version.emui") : systemProperty;
    }

    /**
     * Calls the static get(key, "") of class className, where the second argument is the fallback
     * value. A missing class, a failed call or a null result gives "". A non-String result throws
     * ClassCastException.
     */
    public static String getSystemProperty(String className, String key) {
        Object obj;
        // Both arrays have two entries, so the length check in invokeStaticMethod passes for every
        // call made from here.
        Class[] paramTypes = {String.class, String.class};
        Object[] params = new Object[2];
        params[0] = key;
        params[1] = "";
        String message = "invokeStaticFun(): Static function call Exception ";
        try {
            obj = invokeStaticMethod(Class.forName(className), paramTypes, params);
        } catch (ClassNotFoundException unused) {
            message = "invokeStaticFun() Not found class!";
            PkceHelper.logWarning("hmsSdk", message);
            obj = null;
        } catch (ReflectionException unused) {
            PkceHelper.logWarning("hmsSdk", message);
            obj = null;
        }
        return obj != null ? (String) obj : "";
    }

    /**
     * The default tag is returned as it is and suffix is ignored; every other tag is joined with
     * "-" and suffix through PlatformEnums.concat3.
     */
    public static String joinTag(String tag, String suffix) {
        return "_default_config_tag".equals(tag) ? tag : PlatformEnums.concat3(tag, "-", suffix);
    }

    public static String joinTagWithId(String tag, String suffix, String id) {
        // For a non-default tag, ("a", "b", "c") gives "a-b#c". For the default tag, suffix is
        // dropped.
        return "_default_config_tag".equals(tag) ? PlatformEnums.concat2("_default_config_tag#", id) : tag + "-" + suffix + "#" + id;
    }

    public static final CollectorWrapper createFlowCollector(ThrowingConsumer throwingConsumer, Object obj, FlowCollector flowCollector) {
        return new CollectorWrapper(throwingConsumer, obj, flowCollector, 4);
    }

    /**
     * Runs the consumer on obj. If it succeeds, deliveryException is returned unchanged, null
     * included. If it throws and there is no earlier exception, or the earlier exception's cause
     * is that same failure, a new f0_2 wrapping the failure is returned. Otherwise the failure is
     * added as suppressed to the earlier exception, which is returned.
     */
    public static final f0_2 handleUndeliveredElement(ThrowingConsumer throwingConsumer, Object obj, f0_2 deliveryException) {
        try {
            throwingConsumer.accept(obj);
        } catch (Throwable failure) {
            // When the earlier exception already has this failure as its cause, a new wrapper is
            // returned instead of attaching the same failure to it a second time.
            if (deliveryException == null || deliveryException.getCause() == failure) {
                return new f0_2(13, "Exception in undelivered element handler for " + obj, failure);
            }
            ExceptionUtils.addSuppressed(deliveryException, failure);
        }
        return deliveryException;
    }

    /**
     * Both bounds are inclusive: (90, 180) passes, while (90.5, 0) logs an error and returns null.
     * Valid input goes to convertCoordinate with type 1, which can also return null.
     */
    public static CoordinateResult transformCoordinate(double latitude, double longitude) {
        boolean valid;
        if (latitude < -90.0d || latitude > 90.0d || longitude < -180.0d || longitude > 180.0d) {
            valid = false;
        } else {
            valid = true;
        }
        if (!valid) {
            LocationLogger.error("CoordinateUtil", "transform latLon is not Valid Coordinates");
            return null;
        }
        return HelperUtils.convertCoordinate(latitude, longitude, 1);
    }

    /**
     * Strips every leading slash and then prepends exactly one: "//a/b" gives "/a/b", "a" gives
     * "/a" and "" gives "/". A null path throws NullPointerException.
     */
    public static String ensureLeadingSlash(String path) {
        int len = path.length();
        int i = 0;
        for (; i < len && path.charAt(i) == '/'; i++) {}
        return "/" + path.substring(i);
    }

    /**
     * Uses the application context when there is one and falls back to the given context when
     * getApplicationContext returns null. The file is opened in private mode.
     */
    public static SharedPreferences getFcmPreferences(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            applicationContext = context;
        }
        return applicationContext.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    }

    /**
     * The code wins over the URL. Code matching is exact and case-sensitive. If neither matches,
     * or both are null, the result is GLOBAL.
     */
    public static Region getServerRegion(String code, String url) {
        if (code != null) {
            char match = 65535;
            // The switch on hashCode only narrows the candidates, and the equals call in each case
            // confirms the match. A different string whose hash collides leaves match at 65535 and
            // falls through to the URL check, as does a lowercase code such as "cn".
            switch (code.hashCode()) {
                case 2155:
                    if (code.equals("CN")) {
                        match = 0;
                    }
                    break;
                case 2177:
                    if (code.equals("DE")) {
                        match = 1;
                    }
                    break;
                case 2627:
                    if (code.equals("RU")) {
                        match = 2;
                    }
                    break;
                case 2644:
                    if (code.equals("SG")) {
                        match = 3;
                    }
                    break;
            }
            if (match == 0) {
                return Region.CN;
            }
            if (match == 1) {
                return Region.DE;
            }
            if (match == 2) {
                return Region.RU;
            }
            if (match == 3) {
                return Region.SG;
            }
        }
        // URL substrings are tried in the order CN, DE, RU, SG, and the first hit wins. A null
        // code with a URL containing connect-dre, for example, returns DE.
        if (url != null) {
            if (url.contains("connect-drcn")) {
                return Region.CN;
            }
            if (url.contains("connect-dre")) {
                return Region.DE;
            }
            if (url.contains("connect-drru")) {
                return Region.RU;
            }
            if (url.contains("connect-dra")) {
                return Region.SG;
            }
        }
        return Region.GLOBAL;
    }

    public static boolean isNullOrEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * A null error is replaced by a NullPointerException that explains the null.
     * BackpressureException, IllegalStateException, NullPointerException, IllegalArgumentException
     * and OperatorException pass through as they are, and any other type is wrapped in
     * WrappedException. An IOException therefore arrives wrapped, while an IllegalStateException
     * arrives unwrapped.
     */
    public static void reportUnhandledError(Throwable error) {
        ErrorHandler errorHandler;
        if (error == null) {
            errorHandler = Handlers.DEFAULT;
            error = new NullPointerException("onError called with a null Throwable."
                    .concat(" Null values are generally not allowed in 3.x operators and sources."));
        } else if (!(error instanceof BackpressureException) && !(error instanceof IllegalStateException) && !(error instanceof NullPointerException) && !(error instanceof IllegalArgumentException) && !(error instanceof OperatorException)) {
            error = new WrappedException(error);
        }
        // The stack trace is printed first, and then the final error goes straight to the current
        // thread's uncaught-exception handler on the calling thread.
        error.printStackTrace();
        Thread currentThread = Thread.currentThread();
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, error);
    }

    /**
     * A null query leaves the path alone. ("/a", "x=1") gives "/a?x=1", and an empty query gives
     * "/a?".
     */
    public static String getUrlWithQuery(Request request) {
        String path = request.getPath();
        String query = request.getQuery();
        if (query != null) {
            return path + "?" + query;
        }
        return path;
    }

    public static void setProxyRetention(Context context, ServiceHolder serviceHolder, boolean retain) {
        // Proxy retention is handled only on Android Q (API 29) and later; older versions return
        // without reading the preferences.
        if (!PlatformVersion.isAtLeastQ()) {
            return;
        }
        SharedPreferences fcmPreferences = getFcmPreferences(context);
        // The RPC is skipped only when the stored value exists and equals retain. A missing key
        // always triggers the call. Nothing is written to the preferences here.
        if (!(fcmPreferences.contains("proxy_retention") && fcmPreferences.getBoolean("proxy_retention", false) == retain)) {
            ((Rpc) serviceHolder.client).setRetainProxiedNotifications(retain).addOnSuccessListener(new TaskRunner(20), new ProxyListener(context, retain));
        }
    }

    /**
     * Decodes the stream as UTF-8 in chunks of up to 4096 chars until read returns -1, so an empty
     * stream gives "". Neither the stream nor its reader is closed here, so the caller keeps
     * ownership of the stream. Read failures propagate as IOException.
     */
    public static String readStreamAsString(InputStream inputStream) throws IOException {
        StringWriter stringWriter = new StringWriter();
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
        char[] cArr = new char[4096];
        while (true) {
            int read = inputStreamReader.read(cArr);
            if (-1 == read) {
                return stringWriter.toString();
            }
            stringWriter.write(cArr, 0, read);
        }
    }

    /**
     * The list always has three entries. For a ServiceException they are its code, message and
     * details. For any other throwable they are toString(), the simple class name, and one string
     * that holds the cause and the full stack trace. new IllegalStateException("x"), for example,
     * gives "java.lang.IllegalStateException: x", "IllegalStateException", then "Cause: null,
     * Stacktrace: ...". A null error throws NullPointerException at toString.
     */
    public static ArrayList toErrorList(Throwable error) {
        ArrayList arrayList = new ArrayList(3);
        if (error instanceof ServiceException) {
            ServiceException serviceException = (ServiceException) error;
            arrayList.add(serviceException.code);
            arrayList.add(serviceException.getMessage());
            arrayList.add(serviceException.details);
            return arrayList;
        }
        arrayList.add(error.toString());
        arrayList.add(error.getClass().getSimpleName());
        arrayList.add("Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error));
        return arrayList;
    }
}
