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
     * Only j2 and str3 go into the entry. str, str2 and objArr are only passed to the log call,
     * which runs first.
     */
    public static MessageEntry createMessage(String str, String str2, Object[] objArr, long j2, String str3) {
        AegisUtil.logError(str, str2, objArr);
        return new MessageEntry(j2, str3);
    }

    /**
     * Always looks up a public method named "get", whatever cls is. The two arrays must be the
     * same length or ReflectionException is thrown. Lookup and invoke failures are logged and give
     * null. The receiver is null, so a non-static "get" throws NullPointerException, which is not
     * caught.
     */
    public static Object invokeStaticMethod(Class cls, Class[] clsArr, Object[] objArr) throws ReflectionException {
        if (clsArr.length != objArr.length) {
            throw new ReflectionException("paramsType len:" + clsArr.length + " should equal params.len:" + objArr.length);
        }
        try {
            Method method = cls.getMethod("get", clsArr);
            // This default stays as the message for InvocationTargetException, since its catch
            // leaves it unchanged.
            String str = "invokeStaticFun(): Invocation Target Exception!";
            try {
                return method.invoke(null, objArr);
            } catch (IllegalAccessException unused) {
                str = "invokeStaticFun(): method invoke Exception!";
            } catch (IllegalArgumentException unused2) {
                str = "invokeStaticFun(): Illegal Argument!";
            } catch (InvocationTargetException unused3) {
            }
            PkceHelper.logWarning("hmsSdk", str);
            return null;
        } catch (NoSuchMethodException unused4) {
            PkceHelper.logWarning("hmsSdk", "invokeStaticFun(): cls.getMethod(),No Such Method !");
            return null;
        }
    }

    public static String getEmuiVersion() {
        if (TextUtils.isEmpty("ro.build.version.emui")) {
            return "";
        }
        // Reads the standard property class first. The vendor class is tried only when that result
        // is empty, and "" comes back if both fail.
        String systemProperty = getSystemProperty("android.os.SystemProperties", "ro.build.version.emui");
        return TextUtils.isEmpty(systemProperty) ? getSystemProperty("com.huawei.android.os.SystemPropertiesEx", "ro.build.version.emui") : systemProperty;
    }

    /**
     * Calls the static get(key, "") of class str, where the second argument is the fallback value.
     * A missing class, a failed call or a null result gives "". A non-String result throws
     * ClassCastException.
     */
    public static String getSystemProperty(String str, String str2) {
        Object obj;
        Class[] clsArr = {String.class, String.class};
        Object[] objArr = new Object[2];
        objArr[0] = str2;
        objArr[1] = "";
        String str3 = "invokeStaticFun(): Static function call Exception ";
        try {
            obj = invokeStaticMethod(Class.forName(str), clsArr, objArr);
        } catch (ClassNotFoundException unused) {
            str3 = "invokeStaticFun() Not found class!";
            PkceHelper.logWarning("hmsSdk", str3);
            obj = null;
        } catch (ReflectionException unused2) {
            PkceHelper.logWarning("hmsSdk", str3);
            obj = null;
        }
        return obj != null ? (String) obj : "";
    }

    /**
     * The default tag is returned as is, with no suffix appended.
     */
    public static String joinTag(String str, String str2) {
        return "_default_config_tag".equals(str) ? str : PlatformEnums.concat3(str, "-", str2);
    }

    public static String joinTagWithId(String str, String str2, String str3) {
        // For a non-default tag, ("a", "b", "c") gives "a-b#c". For the default tag, str2 is
        // dropped.
        return "_default_config_tag".equals(str) ? PlatformEnums.concat2("_default_config_tag#", str3) : str + "-" + str2 + "#" + str3;
    }

    public static final CollectorWrapper createFlowCollector(ThrowingConsumer throwingConsumer, Object obj, FlowCollector flowCollector) {
        return new CollectorWrapper(throwingConsumer, obj, flowCollector, 4);
    }

    /**
     * On success the given exception is returned unchanged, even if null. A failure becomes a new
     * f0_2 when there is no earlier exception or that exception's cause is the same throwable.
     * Otherwise it is added as suppressed and the earlier one is returned.
     */
    public static final f0_2 handleUndeliveredElement(ThrowingConsumer throwingConsumer, Object obj, f0_2 deliveryException) {
        try {
            throwingConsumer.accept(obj);
        } catch (Throwable th2) {
            if (deliveryException == null || deliveryException.getCause() == th2) {
                return new f0_2(13, "Exception in undelivered element handler for " + obj, th2);
            }
            ExceptionUtils.addSuppressed(deliveryException, th2);
        }
        return deliveryException;
    }

    public static CoordinateResult transformCoordinate(double d10, double d11) {
        boolean z10;
        // Bounds are inclusive, so 90 and -180 are accepted. Any value outside them returns null
        // before conversion.
        if (d10 < -90.0d || d10 > 90.0d || d11 < -180.0d || d11 > 180.0d) {
            z10 = false;
        } else {
            z10 = true;
        }
        if (!z10) {
            LocationLogger.error("CoordinateUtil", "transform latLon is not Valid Coordinates");
            return null;
        }
        // Type 1 is the only type convertCoordinate accepts.
        return HelperUtils.convertCoordinate(d10, d11, 1);
    }

    /**
     * All leading slashes are removed before one is added: "//a/b" gives "/a/b", and "" or "///"
     * gives "/". A null path throws NullPointerException.
     */
    public static String ensureLeadingSlash(String path) {
        int len = path.length();
        int i = 0;
        for (; i < len && path.charAt(i) == '/'; i++) {}
        return "/" + path.substring(i);
    }

    /**
     * Uses the given context when there is no application context. This same preference file holds
     * the proxy flags read by setProxyRetention and initProxyNotifications.
     */
    public static SharedPreferences getFcmPreferences(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            applicationContext = context;
        }
        return applicationContext.getSharedPreferences("com.google.firebase.messaging", 0);
    }

    /**
     * A code in str wins over the URL in str2. Code matching is exact and case-sensitive. If
     * neither matches, or both are null, the result is GLOBAL.
     */
    public static Region getServerRegion(String str, String str2) {
        Region region = Region.SG;
        Region region2 = Region.RU;
        Region region3 = Region.DE;
        Region region4 = Region.CN;
        if (str != null) {
            char c10 = 65535;
            // Case labels are String.hashCode values, for example 'C' * 31 + 'N' = 2155. The
            // equals checks guard against hash collisions, and 65535 means no match.
            switch (str.hashCode()) {
                case 2155:
                    if (str.equals("CN")) {
                        c10 = 0;
                    }
                    break;
                case 2177:
                    if (str.equals("DE")) {
                        c10 = 1;
                    }
                    break;
                case 2627:
                    if (str.equals("RU")) {
                        c10 = 2;
                    }
                    break;
                case 2644:
                    if (str.equals("SG")) {
                        c10 = 3;
                    }
                    break;
            }
            if (c10 == 0) {
                return region4;
            }
            if (c10 == 1) {
                return region3;
            }
            if (c10 == 2) {
                return region2;
            }
            if (c10 == 3) {
                return region;
            }
        }
        if (str2 != null) {
            if (str2.contains("connect-drcn")) {
                return region4;
            }
            if (str2.contains("connect-dre")) {
                return region3;
            }
            if (str2.contains("connect-drru")) {
                return region2;
            }
            if (str2.contains("connect-dra")) {
                return region;
            }
        }
        return Region.GLOBAL;
    }

    public static boolean isNullOrEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    public static void reportUnhandledError(Throwable th2) {
        ErrorHandler errorHandler;
        // A null throwable becomes a NullPointerException with an explanatory message.
        if (th2 == null) {
            errorHandler = Handlers.DEFAULT;
            th2 = new NullPointerException("onError called with a null Throwable."
                    .concat(" Null values are generally not allowed in 3.x operators and sources."));
        } else if (!(th2 instanceof BackpressureException) && !(th2 instanceof IllegalStateException) && !(th2 instanceof NullPointerException) && !(th2 instanceof IllegalArgumentException) && !(th2 instanceof OperatorException)) {
            th2 = new WrappedException(th2);
        }
        th2.printStackTrace();
        Thread currentThread = Thread.currentThread();
        // The throwable goes straight to the current thread's uncaught handler instead of being
        // thrown.
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, th2);
    }

    public static String getUrlWithQuery(Request request) {
        String path = request.getPath();
        String query = request.getQuery();
        // An empty but non-null query still adds a trailing "?".
        if (query != null) {
            return path + "?" + query;
        }
        return path;
    }

    public static void setProxyRetention(Context context, ServiceHolder serviceHolder, boolean z10) {
        // Below Android Q this method does nothing.
        if (!PlatformVersion.isAtLeastQ()) {
            return;
        }
        SharedPreferences fcmPreferences = getFcmPreferences(context);
        // The RPC is skipped only when the stored value exists and equals z10. A missing key
        // always triggers the call. Nothing is written to the preferences here.
        if (!(fcmPreferences.contains("proxy_retention") && fcmPreferences.getBoolean("proxy_retention", false) == z10)) {
            ((Rpc) serviceHolder.client).setRetainProxiedNotifications(z10).addOnSuccessListener(new TaskRunner(20), new ProxyListener(context, z10));
        }
    }

    /**
     * Decodes as UTF-8 in 4096-char chunks until end of stream. The stream is not closed here.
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
     * Always returns three entries. A ServiceException gives code, message and details. Anything
     * else gives toString, simple class name, and cause plus stack trace. A null throwable throws
     * NullPointerException.
     */
    public static ArrayList toErrorList(Throwable th2) {
        ArrayList arrayList = new ArrayList(3);
        if (th2 instanceof ServiceException) {
            ServiceException serviceException = (ServiceException) th2;
            arrayList.add(serviceException.code);
            arrayList.add(serviceException.getMessage());
            arrayList.add(serviceException.details);
            return arrayList;
        }
        arrayList.add(th2.toString());
        arrayList.add(th2.getClass().getSimpleName());
        arrayList.add("Cause: " + th2.getCause() + ", Stacktrace: " + Log.getStackTraceString(th2));
        return arrayList;
    }
}
