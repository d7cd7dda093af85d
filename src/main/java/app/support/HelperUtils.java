/*
 * Static helpers for stream and file I/O, zlib compression, coordinate conversion, the GPU texture
 * limit, claiming a continuation's state, checking comparator ordering and setting up notification
 * proxying. The stream and file helpers close through closeQuietly2, which logs close failures
 * under hmsSdk instead of throwing. closeFinally instead attaches a close failure to a pending
 * exception when one is given. CommonUtils.transformCoordinate range-checks coordinates before it
 * calls convertCoordinate, and initProxyNotifications reads the preferences returned by
 * CommonUtils.getFcmPreferences. claimCancellable works on CancellableImpl's atomic state field so
 * that an existing Outcome can be reused where possible.
 */
package app.support;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.BaseBundle;
import android.provider.MediaStore;
import android.util.Log;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.common.collect.a2_2;
import com.google.common.collect.k1_2;
import com.google.common.collect.r2_2;
import com.huawei.location.lite.common.util.coordinateconverter.Transform;

import internal.Outcome;
import internal.CompletedState;
import internal.Empty;

import errors.ExceptionUtils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Comparator;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.zip.Deflater;

import pigeon.bindings.PigeonUtils;

import registry.ServiceRegistry;
import registry.ProviderMap;
import registry.ProviderEntry;
import registry.Provider;

import dispatch.CancellableImpl;

import symbols.ClaimedState;

import jobs.RetentionTask;

import pools.ObjectPool;

import coroutines.Continuation;

import api.LimitHolder;

import media.PhotoPickerSupport;

import ranges.IntRange;

import location.CoordinateResult;

import app.aegis.util.AegisUtil;

import app.analytics.PkceHelper;

import logging.Logger2;

import tasks.TaskRunner;

import diagnostics.LocationLogger;

public abstract class HelperUtils {
    public static final ObjectPool pool = new ObjectPool(19);

    /**
     * Collects the raw bytes in 1024-byte chunks and decodes them as UTF-8 only once, at the end.
     * A multi-byte character split across two chunks therefore still decodes correctly. An empty
     * stream gives "".
     */
    public static String readFully(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    return byteArrayOutputStream.toString("UTF-8");
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
        } finally {
            // Only the in-memory buffer is closed here; inputStream stays open for the caller.
            closeQuietly2(byteArrayOutputStream);
        }
    }

    public static StringBuilder newStringBuilder(String text) {
        return PigeonUtils.startBuilder(text);
    }

    /**
     * A null closeable is ignored. An IOException from close is logged, while any unchecked
     * exception propagates.
     */
    public static void closeQuietly2(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException unused) {
                PkceHelper.logWarning("hmsSdk", "closeQuietly(): Exception when closing the closeable!");
            }
        }
    }

    /**
     * The file is truncated and overwritten, not appended to. A path that can't be opened and
     * write errors are only logged, so the caller cannot tell whether the write happened. The
     * stream is closed in the finally block whatever the outcome.
     */
    public static void writeStringToFile(File file, String content) {
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            // Encoded as UTF-8, which matches the decoding in readFully.
            fileOutputStream.write(content.getBytes("UTF-8"));
            fileOutputStream.flush();
        } catch (FileNotFoundException unused) {
            PkceHelper.logWarning("hmsSdk", "saveInfoToFile(): No files need to be read");
        } catch (IOException unused) {
            PkceHelper.logWarning("hmsSdk", "saveInfoToFile(): io exc from write info to file!");
        } finally {
            closeQuietly2(fileOutputStream);
        }
    }

    /**
     * Closes the response input stream before calling disconnect. An exception from getting or
     * closing that stream, such as one caused by no network, is logged, and disconnect still runs
     * afterwards.
     */
    public static void disconnectQuietly(HttpURLConnection httpURLConnection) {
        try {
            httpURLConnection.getInputStream().close();
        } catch (Exception unused) {
            PkceHelper.logWarning("hmsSdk", "closeQuietly(): Exception when connHttp.getInputStream()!,There may be no network, or no INTERNET permission");
        }
        httpURLConnection.disconnect();
        Logger2 logger = PkceHelper.logger;
        // The debug line is written only when the shared logger is enabled and its minimum level
        // is at or below DEBUG.
        if (logger.enabled && Log.DEBUG >= logger.minLevel) {
            Logger2.log(Log.DEBUG, "hmsSdk", " connHttp disconnect");
        }
    }

    /**
     * Deflates data with the default Deflater settings, which produce a zlib-wrapped stream, and
     * drains up to 1024 bytes per deflate call until finished() is true. finish() has to come
     * before the loop, or finished() would never turn true and the loop would not end. end()
     * releases the deflater's native memory. Empty input still gives a short non-empty zlib
     * stream.
     */
    public static byte[] compress(byte[] data) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        Deflater deflater = new Deflater();
        deflater.setInput(data);
        deflater.finish();
        byte[] buffer = new byte[1024];
        while (!deflater.finished()) {
            byteArrayOutputStream.write(buffer, 0, deflater.deflate(buffer));
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        deflater.end();
        try {
            byteArrayOutputStream.close();
        } catch (IOException unused) {
            PkceHelper.logWarning("hmsSdk", "closeStream(): Exception: close OutputStream error!");
        }
        return byteArray;
    }

    /**
     * Reads the map for service from the static ServiceRegistry.providers, asks that map for name,
     * and returns the matching entry's provider.
     */
    public static Provider findEntry(String service, String name) {
        ProviderEntry entry;
        ServiceRegistry.instance();
        ProviderMap providerMap = ServiceRegistry.providers.get(service);
        // Returns null when there is no map for service or no entry for name.
        if (providerMap == null || (entry = providerMap.find(name)) == null) {
            return null;
        }
        return entry.provider;
    }

    /**
     * Zero or any negative value throws IllegalArgumentException with the value in the message; 1
     * and above pass.
     */
    public static final void checkParallelism(int parallelism) {
        if (parallelism < 1) {
            throw new IllegalArgumentException(PigeonUtils.appendInt("Expected positive parallelism level, but got ", parallelism).toString());
        }
    }

    /**
     * With no cause, a failure from close propagates. With a cause, any Throwable from close is
     * added as suppressed to that cause and swallowed, so the pending exception stays the one the
     * caller sees. A null closeable does nothing.
     */
    public static final void closeFinally(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable closeFailure) {
                    ExceptionUtils.addSuppressed(cause, closeFailure);
                }
            }
        } catch (IOException e) {
            // Reachable only from the close done when cause is null. The IOException is rethrown
            // as it is, without wrapping, so this method does not have to declare it.
            throw sneakyThrow(e);
        }
    }

    /**
     * null orders before any non-null value, and the same reference, two nulls included, compares
     * as 0. Otherwise a.compareTo(b) decides: (null, 3) gives -1, (3, null) gives 1, and (2, 5)
     * gives whatever 2.compareTo(5) gives.
     */
    public static final int compareNullable(Comparable a, Comparable b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareTo(b);
    }

    /**
     * Only coordType 1 is converted; any other type logs an error and returns null. The native
     * result's first two values are read as latitude and longitude. An exception or Error inside
     * the native call leaves the empty array in place, so the length check fails and null is
     * returned.
     */
    public static CoordinateResult convertCoordinate(double latitude, double longitude, int coordType) {
        CoordinateResult result = null;
        if (coordType == 1) {
            CoordinateResult coordinateResult = new CoordinateResult(1);
            double[] coordinates = new double[0];
            String message = "transform Native method error";
            try {
                coordinates = Transform.wgs84to02Native(latitude, longitude);
            } catch (Exception unused) {
                message = "transform Native method exception";
                LocationLogger.error("CoordinateTransform", message);
            } catch (Error unused) {
                // An Error keeps the initial message, so its log line differs from the one written
                // for an Exception.
                LocationLogger.error("CoordinateTransform", message);
            }
            if (coordinates.length < 2) {
                LocationLogger.error("CoordinateTransform", "transform doubles length exception");
            } else {
                coordinateResult.lat = coordinates[0];
                coordinateResult.lon = coordinates[1];
                LocationLogger.info("CoordinateTransform", "transform ok");
                result = coordinateResult;
            }
            return result;
        }
        LocationLogger.error("CoordinateTransform", "coordType is not 84");
        return null;
    }

    /**
     * The cap is Integer.MAX_VALUE, or the media picker's own maximum when the picker is
     * available. A limit below the cap is returned as an int, and a null or too-large limit gives
     * the cap. With a cap of 100, for example, a limit of 5 gives 5 and a limit of 500 gives 100.
     */
    public static int toSafeInt(LimitHolder limitHolder) {
        Long limit = limitHolder.limit;
        int pickImagesMaxLimit = Integer.MAX_VALUE;
        if (PhotoPickerSupport.isAvailable()) {
            pickImagesMaxLimit = MediaStore.getPickImagesMaxLimit();
        }
        if (limit != null && limit.longValue() < pickImagesMaxLimit) {
            int intValue = limit.intValue();
            // A limit below the cap can still fall outside int range when it is very negative,
            // such as -2^40. The round-trip mismatch then throws ArithmeticException instead of
            // returning a truncated value.
            if (limit.longValue() == intValue) {
                return intValue;
            }
            throw new ArithmeticException();
        }
        return pickImagesMaxLimit;
    }

    /**
     * Querying a GL limit needs a current context, so this sets up a throwaway 64x64 pbuffer
     * surface and an OpenGL ES 2 context and makes them current. It reads GL_MAX_TEXTURE_SIZE and
     * then takes the setup apart in reverse order. eglInitialize writes the major version into
     * version[0] and the minor version into version[1].
     */
    public static int getMaxTextureSize() {
        EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        EGL14.eglInitialize(display, version, 0, version, 1);
        int[] configAttributes = {EGL14.EGL_COLOR_BUFFER_TYPE, EGL14.EGL_RGB_BUFFER, EGL14.EGL_LEVEL, 0,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT, EGL14.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        int[] configCount = new int[1];
        EGL14.eglChooseConfig(display, configAttributes, 0, configs, 0, 1, configCount, 0);
        // When no config matches, no surface or context can be created, so 0 is returned before
        // either exists.
        if (configCount[0] == 0) {
            return 0;
        }
        EGLConfig config = configs[0];
        EGLSurface surface = EGL14.eglCreatePbufferSurface(display, config, new int[]{EGL14.EGL_WIDTH, 64, EGL14.EGL_HEIGHT, 64, EGL14.EGL_NONE}, 0);
        EGLContext context = EGL14.eglCreateContext(display, config, EGL14.EGL_NO_CONTEXT, new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
        EGL14.eglMakeCurrent(display, surface, surface, context);
        int[] maxSize = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxSize, 0);
        // The context and surface are unbound first so that destroying them releases them, and
        // eglTerminate then ends the display connection.
        EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
        EGL14.eglDestroySurface(display, surface);
        EGL14.eglDestroyContext(display, context);
        EGL14.eglTerminate(display);
        return maxSize[0];
    }

    /**
     * A continuation that isn't a CancellableImpl always gets a new Outcome built with 1. For a
     * CancellableImpl the method claims the state slot, reuses the Outcome it found there when
     * that can be reset, and otherwise returns a new Outcome built with 2.
     */
    public static final Outcome claimCancellable(Continuation continuation) {
        int claimed;
        if (!(continuation instanceof CancellableImpl)) {
            return new Outcome(1, continuation);
        }
        CancellableImpl cancellableImpl = (CancellableImpl) continuation;
        Outcome outcome;
        // Spins until the slot is claimed or an existing instance is taken over
        while (true) {
            AtomicReferenceFieldUpdater stateUpdater = CancellableImpl.stateUpdater;
            Object current = stateUpdater.get(cancellableImpl);
            ClaimedState claimedState = AegisUtil.reusableClaimedState;
            // An empty slot is marked with the shared claimed-state marker and nothing is taken,
            // so the code after the loop creates a new Outcome.
            if (current == null) {
                stateUpdater.set(cancellableImpl, claimedState);
                outcome = null;
                break;
            }
            // An Outcome in the slot is swapped for the marker with compareAndSet. If another
            // thread changed the slot in the meantime, claimed becomes 0 and the outer loop reads
            // the slot again. If the swap failed but the slot is unchanged, the swap is simply
            // retried.
            if (current instanceof Outcome) {
                while (true) {
                    if (stateUpdater.compareAndSet(cancellableImpl, current, claimedState)) {
                        claimed = 1;
                        break;
                    }
                    if (stateUpdater.get(cancellableImpl) != current) {
                        claimed = 0;
                        break;
                    }
                }
                if (claimed == 0) {
                    continue;
                } else {
                    outcome = (Outcome) current;
                    break;
                }
            } else if (current != claimedState && !(current instanceof Throwable)) {
                throw new IllegalStateException(("Inconsistent state " + current).toString());
            }
        }
        if (outcome != null) {
            // The taken instance is reused only if its state can be reset
            AtomicReferenceFieldUpdater outcomeStateUpdater = Outcome.stateUpdater;
            Object state = outcomeStateUpdater.get(outcome);
            // A CompletedState with a non-null token means the taken Outcome can't be reset, so it
            // is detached and dropped. Otherwise its decision field is set to 536870911 and its
            // state to Empty before it is returned.
            if (state instanceof CompletedState && ((CompletedState) state).token != null) {
                outcome.detach();
                outcome = null;
            } else {
                Outcome.decisionUpdater.set(outcome, 536870911);
                outcomeStateUpdater.set(outcome, Empty.INSTANCE);
            }
            if (outcome != null) {
                return outcome;
            }
        }
        // Reached when the slot was empty or the taken Outcome was dropped.
        return new Outcome(2, continuation);
    }

    /**
     * The two getClass calls throw NullPointerException for a null argument before any other
     * check. A SortedSet with no comparator is compared against a2_2.a. For an r2_2, the
     * comparator is read from field d after a cast to k1_2. Any other iterable gives false, even
     * one that happens to be sorted.
     */
    public static boolean isSameOrdering(Iterable iterable, Comparator comparator) {
        comparator.getClass();
        iterable.getClass();
        if (iterable instanceof SortedSet) {
            Comparator setComparator = ((SortedSet) iterable).comparator();
            if (setComparator == null) {
                setComparator = a2_2.a;
            }
            return comparator.equals(setComparator);
        }
        if (!(iterable instanceof r2_2)) {
            return false;
        }
        return comparator.equals(((k1_2) ((r2_2) iterable)).d);
    }

    /**
     * Returns at once when the proxy_notification_initialized flag is already true. Otherwise it
     * reads the delegation flag from the manifest meta-data and, on Android Q and later, runs a
     * RetentionTask with that flag on a TaskRunner.
     */
    public static void initProxyNotifications(Context context) {
        if (CommonUtils.getFcmPreferences(context).getBoolean("proxy_notification_initialized", false)) {
            return;
        }
        TaskRunner taskRunner = new TaskRunner(19);
        boolean delegationEnabled;
        try {
            Context applicationContext = context.getApplicationContext();
            PackageManager packageManager = applicationContext.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(applicationContext.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    BaseBundle metaData = applicationInfo.metaData;
                    // A missing key, a missing meta-data bundle, ApplicationInfo or
                    // PackageManager, or an unknown package each leaves delegation enabled.
                    if (metaData != null && metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                        delegationEnabled = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
                    } else {
                        delegationEnabled = true;
                    }
                } else {
                    delegationEnabled = true;
                }
            } else {
                delegationEnabled = true;
            }
        } catch (PackageManager.NameNotFoundException unused) {
            delegationEnabled = true;
        }
        // Below Android Q nothing is scheduled. On Q and later the RetentionTask gets the context,
        // the flag and a new completion source.
        if (!PlatformVersion.isAtLeastQ()) {
            Tasks.forResult(null);
        } else {
            TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
            taskRunner.execute(new RetentionTask(context, delegationEnabled, taskCompletionSource));
            taskCompletionSource.getTask();
        }
    }

    /**
     * Matching is exact and case-sensitive: only "GET" and "HEAD" give false, so "POST", "DELETE"
     * and even "get" give true. A null method throws NullPointerException.
     */
    public static boolean isNonSafeMethod(String method) {
        return (method.equals("GET") || method.equals("HEAD")) ? false : true;
    }

    /**
     * VirtualMachineError (for example OutOfMemoryError), ThreadDeath and LinkageError are
     * rethrown unchanged. Any other throwable makes the method return normally, leaving it to the
     * caller to handle.
     */
    public static void rethrowFatal(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw ((VirtualMachineError) t);
        }
        if (t instanceof ThreadDeath) {
            throw ((ThreadDeath) t);
        }
        if (t instanceof LinkageError) {
            throw ((LinkageError) t);
        }
    }

    public static final IntRange createRangeUntil(int start, int end) {
        // The half-open range [start, end) becomes [start, end - 1], so (0, 5) gives 0..4.
        // Integer.MIN_VALUE is caught first because end - 1 would wrap around.
        if (end <= Integer.MIN_VALUE) {
            return IntRange.EMPTY;
        }
        return new IntRange(start, end - 1);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original exception object is thrown unchanged.
        // The RuntimeException return type is never actually produced; it only lets callers write
        // throw sneakyThrow(e), so the compiler sees that path end.
        throw (T) thrown;
    }
}
