/*
 * Holds one int kind and one Object value, and serves many unrelated roles depending on which
 * constructor filled them: a font content-provider client, a ContentInfo view, menu callbacks for
 * an ActionMenuView or Toolbar, a synchronized session map, an ID3 tag reader, a lens-facing set,
 * a scheduler-config factory and a forwarder to m1_2.c. Each method casts value to the type its
 * role expects, so it must only be called on an instance built by the matching constructor. Only
 * close, V, s and toString branch on kind to choose a cast.
 */
package app.compat.wrapper;

import android.content.ClipData;
import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import app.core.d1_2;
import app.core.m1_2;

import app.compat.wrapper.u0_2;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import o.a4_2;
import o.n2_2;

public final class TypedWrapper implements n2_2, n.m_2, e0.t_2, l1.n_2, q1.b_2, t1.g_2, i6.b_2 {
    /**
     * Role tag set by every constructor; close, V, s and toString switch on it, and other methods
     * ignore it.
     */
    public  int kind;
    public  Object value;

    public TypedWrapper() {
        kind = 20;
        value = new AtomicBoolean(false);
    }

    /**
     * Picks the wrapped implementation by platform version.
     */
    public static TypedWrapper createForPlatform() {
        // Both branches use kind 12, so close() on either result takes the case-12 branch.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? new TypedWrapper(new h0.d_2(), 12)
                : new TypedWrapper(new ja.e_2(26), 12);
    }

    public static TypedWrapper fromCameraInfo(e0.x_2 cameraInfo) {
        e0.x_2 implementation = cameraInfo.d();
        // The check is given the condition that the inner info is a v.g0_2; the cast on the next
        // line relies on it.
        kc.s_2.c(implementation instanceof v.g0_2, "CameraInfo doesn't contain Camera2 implementation.");
        return ((v.g0_2) implementation).c;
    }

    public static TypedWrapper fromCharacteristics(w.r_2 characteristics) {
        int sdkInt = Build.VERSION.SDK_INT;
        TypedWrapper dynamicRanges = null;
        // Below API 33, or when the camera reports no profiles, this stays null and the shared
        // x.d_2.a default is returned.
        if (sdkInt >= 33) {
            DynamicRangeProfiles profiles = (DynamicRangeProfiles) characteristics.a(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES);
            if (profiles != null) {
                kc.s_2.g("DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.",
                        sdkInt >= 33);
                dynamicRanges = new TypedWrapper(new x.c_2(profiles), 6);
            }
        }
        return dynamicRanges == null ? x.d_2.a : dynamicRanges;
    }

    public TypedWrapper(ClassLoader call) {
        kind = 23;
        value = call;
    }

    @Override
    public final boolean x(Object item) {
        return ((q1.f_2) item).d;
    }

    @Override
    public final int m(Object item) {
        return ((q1.f_2) item).c;
    }

    @Override
    public final e0.j0_2 j() {
        return m1_2.c;
    }

    /**
     * The Android call returns null when no provider matches the uri, so value may be null;
     * close() and b() both handle that case.
     */
    public TypedWrapper(Context context, Uri uri) {
        kind =16;
        value = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    /**
     * Reads back-to-back ID3 tags at the start of input, using value as a 10-byte header buffer
     * (the kind 29 constructor). Only the first tag is parsed into the result; later tags are
     * passed over. It returns null when the input does not start with a tag.
     */
    public final i7.b_2 readId3Tag(v6.l_2 input, q6.u_2 frames) throws IOException {
        i7.b_2 id3Data = null;
        int totalSize = 0;
        while (true) {
            try {
                // An EOF while filling the 10-byte header ends the scan as if no further tag
                // followed.
                input.a(0, 10, ((q8.t_2) value).a);
            } catch (EOFException e) {
                break;
            }
            ((q8.t_2) value).B(0);
            // 0x494433 is the "ID3" tag header
            if (((q8.t_2) value).t() != 4801587) {
                break;
            }
            ((q8.t_2) value).C(3);
            int framesSize = ((q8.t_2) value).q();
            // Tag length is the 10 header bytes plus the frame size, e.g. a frame size of 100
            // gives 110.
            int tagSize = 10 + framesSize;
            if (id3Data == null) {
                byte[] id3Bytes = new byte[tagSize];
                System.arraycopy(((q8.t_2) value).a, 0, id3Bytes, 0, 10);
                input.a(10, framesSize, id3Bytes);
                // The parser gets the whole tag, header included, because the header bytes were
                // copied into id3Bytes first.
                id3Data = new n7.h_2(frames).h(tagSize, id3Bytes);
            } else {
                input.k(framesSize);
            }
            totalSize += tagSize;
        }
        input.o();
        // Two tags with frame sizes 100 and 50 give totalSize 110 + 60 = 170, the figure passed to
        // k after o().
        input.k(totalSize);
        return id3Data;
    }

    public TypedWrapper(int key) {
        kind = key;
        // Keys 26 leave value null; any key not listed, including 20 or 12, gets an empty
        // ArrayDeque, even though default is written before case 29.
        switch (kind) {
            case 7:
                value = (y.m_2) y.k_2.a(y.m_2.class);
                break;
            case 9:
                value = new LinkedHashSet<>();
                break;
            case 11:
                value = new e0.g_2(new Object());
                break;
            case 13:
                value = (l0.a_2) l0.b_2.a(l0.a_2.class);
                break;
            case 24:
                value = dg.a_2.b(Looper.getMainLooper());
                break;
            case 25:
                value = new HashMap<>();
                break;
            case 26:
                break;
            default:
                value = new ArrayDeque<>();
                break;
            case 29:
                value = new q8.t_2(10);
                break;
        }
    }

    public TypedWrapper(ContentInfo info) {
        kind = 17;
        // getClass() throws NullPointerException on a null info before anything is stored.
        info.getClass();
        value = info;
    }

    public TypedWrapper(Object pipeline, int id) {
        this.kind = id;
        this.value = pipeline;
    }

    public TypedWrapper(u6.h_2 source) {
        this(source, 28);
    }

    /**
     * value must be the LinkedHashSet from kind 9, which keeps lens facings in the order they were
     * added; -1 is passed to the check as invalid.
     */
    public final void addLensFacing(int lensFacing) {
        boolean valid = true;
        if (lensFacing == -1) {
            valid = false;
        }
        kc.s_2.g("The specified lens facing is invalid.", valid);
        ((LinkedHashSet<d1_2>) value).add(new d1_2(lensFacing));
    }

    @Override
    public final void close() {
        // Every kind other than 12 is treated as a possibly null ContentProviderClient from the
        // Context/Uri constructor.
        switch (kind){
            case 12:
                ((h0.e_2)value).close();
                break;
            default:
                ContentProviderClient client = (ContentProviderClient) value;
                if (client != null) {
                    client.release();
                }
                break;
        }
    }

    public final void checkPendingUpdate() {
        c0.y0_2 target = (c0.y0_2) value;
        // Locking target.n makes the read-and-clear of the pending value atomic with the
        // comparison below.
        synchronized (target.n) {
            Integer cameraId = (Integer) (target.n.getAndSet(null));
            // L() runs only when a value was pending and it differs from H(); e.g. pending 1 with
            // H() at 0 triggers it, while null or 0 does not.
            if (cameraId != null && cameraId != target.H()) {
                target.L();
            }
        }
    }

    /**
     * C, g, a and y read straight through to the wrapped ContentInfo from the kind 17 constructor.
     */
    @Override
    public final int C() {
        return ((ContentInfo)value).getSource();
    }

    @Override
    public final Object W(e0.c_2 deviceId) {
        // This and the other e0 methods delegate to the shared m1_2.c returned by j(), whatever
        // this instance's value is.
        return ((m1_2) j()).W(deviceId);
    }

    /**
     * Sums b() over every session in the map; an empty map gives 0. It shares this instance's lock
     * with the other map methods.
     */
    public final synchronized int totalSize() {
        int total = 0;
        for (b5.s_2 session : ((HashMap<b5.b_2, b5.s_2>) value).values()) {
            total += session.b();
        }

        return total;
    }

    public final synchronized b5.s_2 getSessionFor(b5.b_2 accessTokenAppIdPair) {
        f9.a_2.l(accessTokenAppIdPair, "accessTokenAppIdPair");

        // Returns null when no session exists for the pair; nothing is created here.
        return((HashMap<b5.b_2, b5.s_2>) value).get(accessTokenAppIdPair);
    }

    public final synchronized b5.s_2 getOrCreate(b5.b_2 accessTokenAppId) {
        b5.s_2 session;

        session = ((HashMap<b5.b_2, b5.s_2>) value).get(accessTokenAppId);

        // On a miss, a new session is built only when attribution identifiers can be obtained for
        // the app context.
        if (session == null) {
            Context context = a5.z_2.a();
            p5.b_2 attributionIdentifiers = ik.i_2.i(context);
            if (attributionIdentifiers!= null) {
                session = new b5.s_2(attributionIdentifiers, b5.k_2.b.k0(context));
            }
        }

        // Without identifiers the method returns null and stores nothing, so a later call tries
        // again.
        if (session == null) {
            return null;
        }

        ((HashMap<b5.b_2, b5.s_2>) value).put(
                accessTokenAppId,
                session);

        return session;
    }

    @Override
    public final void V(n.o_2 menu) {
        switch (kind){
            // Kind 3 wraps an ActionMenuView and only forwards to its callback; any other kind
            // wraps a Toolbar.
            case 3:
                n.m_2 menuCallback = ((ActionMenuView) value).v;
                if (menuCallback != null){
                    menuCallback.V(menu);
                }

                break;
            default:
                o.m_2 menuPresenter = ((Toolbar) value).a.t;
                // Menu providers are notified only when there is no presenter or its h() is false;
                // the Toolbar's own callback is called in either case.
                boolean shouldDispatch = menuPresenter == null || !menuPresenter.h();
                if (shouldDispatch){
                    for (t1.q_2 provider : (CopyOnWriteArrayList<t1.q_2>) ((Toolbar) value).R0.b){
                        ((androidx.fragment.app.x0_2) provider).a.u(menu);
                    }
                }
                n.m_2 toolbarCallback = ((Toolbar) value).Z0;
                if (toolbarCallback != null){
                    toolbarCallback.V(menu);
                }
                break;
        }
    }

    @Override
    public final ContentInfo y() {
        return (ContentInfo) value;
    }

    /**
     * HashMap.keySet returns a view backed by the map, so keys added later through getOrCreate
     * appear in it.
     */
    public final synchronized Set getStateKeys() {
        Set keys = ((HashMap<b5.b_2, b5.s_2>) value).keySet();

        f9.a_2.k(keys, "stateMap.keys");
        return keys;
    }

    @Override
    public final boolean N(e0.c_2 deviceId) {
        return ((m1_2) j()).N(deviceId);
    }

    @Override
    public final int g() {
        return ((ContentInfo)value).getFlags();
    }

    @Override
    public final ClipData a() {
        return ((ContentInfo)value).getClip();
    }

    @Override
    public final void w(v.q0_2 dispatcher) {
        ((m1_2) j()).w(dispatcher);
    }

    @Override
    public final void f(n.o_2 menu, MenuItem item) {
        ((n.i_2) value).g.removeCallbacksAndMessages(menu);
    }

    @Override
    public final boolean s(n.o_2 menu, MenuItem item) {
        boolean valueOnMenuItemSelected;
        switch (kind){
            // For kind 3 the listener is treated as a g.a_2 tied to a Toolbar. It asks the
            // Toolbar's R0 first and falls back to the T0 host callback with id 0. The result is
            // false when no listener is set.
            case 3:
                o.p_2 itemClickListener = ((ActionMenuView) value).A;
                if (itemClickListener != null){
                    g.a_2 toolbarClickListener = (g.a_2) itemClickListener;

                    boolean delegateResult;
                    if (((Toolbar) toolbarClickListener.a).R0.a(item)) {
                        delegateResult = true;
                    } else {
                        a4_2 menuHostCallback = ((Toolbar) toolbarClickListener.a).T0;
                        if (menuHostCallback != null) {
                            delegateResult = ((u0_2)((sa.c_2) menuHostCallback).b).b.onMenuItemSelected(0, item);
                        }else{
                            delegateResult = false;
                        }
                    }
                    if (delegateResult){
                        valueOnMenuItemSelected = true;
                    }else{
                        valueOnMenuItemSelected = false;
                    }
                }else{
                    valueOnMenuItemSelected = false;
                }
                return valueOnMenuItemSelected;
            default:
                n.m_2 menuCallback = ((Toolbar) value).Z0;
                // Short-circuits to false when the Toolbar has no Z0 callback.
                valueOnMenuItemSelected = menuCallback != null && menuCallback.s(menu, item);
                return valueOnMenuItemSelected;
        }
    }

    @Override
    public final Object get() {
        // Builds an l6.a_2 whose map holds one config per priority. DEFAULT gets a = 30 000 ms,
        // HIGHEST 1 000 ms and VERY_LOW 86 400 000 ms (one day), and all three get b = one day.
        o6.a_2 clock = (o6.a_2) ((ji.a_2) value).get();

        ie.c_2 configBuilder = new ie.c_2(6);
        d6.d_2 highPriority = d6.d_2.DEFAULT;
        f4.t_2 highPriorityBuilder = new f4.t_2(22);
        Set highPriorityFlags = Collections.emptySet();
        if (highPriorityFlags == null) {
            throw new NullPointerException("Null flags");
        }
        highPriorityBuilder.c = highPriorityFlags;
        highPriorityBuilder.a = 30000L;
        highPriorityBuilder.b = 86400000L;
        l6.b_2 highPriorityConfig = highPriorityBuilder.o();
        ((Map) configBuilder.b).put(highPriority, highPriorityConfig);

        d6.d_2 veryHighPriority = d6.d_2.HIGHEST;
        f4.t_2 veryHighPriorityBuilder = new f4.t_2(22);
        Set veryHighPriorityFlags = Collections.emptySet();
        if (veryHighPriorityFlags == null) {
            throw new NullPointerException("Null flags");
        }
        veryHighPriorityBuilder.c = veryHighPriorityFlags;
        veryHighPriorityBuilder.a = 1000L;
        veryHighPriorityBuilder.b = 86400000L;
        l6.b_2 veryHighPriorityConfig = veryHighPriorityBuilder.o();
        ((Map) configBuilder.b).put(veryHighPriority, veryHighPriorityConfig);

        d6.d_2 veryLowPriority = d6.d_2.VERY_LOW;
        f4.t_2 veryLowPriorityBuilder = new f4.t_2(22);
        Set veryLowPriorityDefaultFlags = Collections.emptySet();
        if (veryLowPriorityDefaultFlags == null) {
            throw new NullPointerException("Null flags");
        }
        veryLowPriorityBuilder.c = veryLowPriorityDefaultFlags;
        veryLowPriorityBuilder.a = 86400000L;
        veryLowPriorityBuilder.b = 86400000L;
        // Only VERY_LOW carries a non-empty flag set, containing DEVICE_IDLE, which replaces the
        // empty set assigned two lines up.
        l6.d_2[] idleFlags = {l6.d_2.DEVICE_IDLE};
        Set veryLowPriorityFlags = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(idleFlags)));
        if (veryLowPriorityFlags == null) {
            throw new NullPointerException("Null flags");
        }
        veryLowPriorityBuilder.c = veryLowPriorityFlags;
        l6.b_2 veryLowPriorityConfig = veryLowPriorityBuilder.o();
        ((Map) configBuilder.b).put(veryLowPriority, veryLowPriorityConfig);

        configBuilder.a = clock;
        if (clock == null) {
            throw new NullPointerException("missing required property: clock");
        } else {
            // With three keys put, this throws IllegalStateException whenever d6.d_2 has more than
            // three constants.
            if (((Map) configBuilder.b).keySet().size() < d6.d_2.values().length) {
                throw new IllegalStateException("Not all priorities have been configured");
            } else {
                Map map = (Map) configBuilder.b;
                // Swapping in a fresh map keeps the returned config from sharing its map with the
                // builder.
                configBuilder.b = new HashMap<>();
                return new l6.a_2((o6.a_2) configBuilder.a, map);
            }
        }
    }

    @Override
    public final Object b0(e0.c_2 id, e0.i0_2 name) {
        return ((m1_2) j()).b0(id, name);
    }

    @Override
    public final Set d(e0.c_2 deviceId) {
        return ((m1_2) j()).d(deviceId);
    }

    @Override
    public final Set p() {
        return ((m1_2) j()).p();
    }

    @Override
    public final void z(n.o_2 menu, n.q_2 listener) {
        ((n.i_2) value).g.removeCallbacksAndMessages(null);
        int menuPosition = -1;
        for (int i = 0; i < ((n.i_2) value).i.size(); i++) {
            n.h_2 menuInfo = (n.h_2) ((n.i_2) value).i.get(i);
            if (menu == menuInfo.b){
                menuPosition = i;
                break;
            }
        }
        // A menu not found in the list schedules nothing.
        if (menuPosition == -1)
            return;

        int nextMenuPosition = menuPosition + 1;
        // The next entry is null when the menu is last; e.g. index 2 of a 3-entry list gives null.
        n.h_2 nextMenuInfo = nextMenuPosition < ((n.i_2) value).i.size() ? (n.h_2) ((n.i_2) value).i.get(nextMenuPosition) : null;
        Runnable runnable =
                new n.g_2(this, nextMenuInfo, listener, menu, 0);
        long currentTimeMillis = SystemClock.uptimeMillis() + 200;
        ((n.i_2) value).g.postAtTime(runnable, menu, currentTimeMillis);
    }

    @Override
    public final Object I(e0.c_2 id, Object value) {
        return ((m1_2) j()).I(id, value);
    }

    @Override
    public final e0.i0_2 G(e0.c_2 id) {
        return ((m1_2) j()).G(id);
    }

    @Override
    public final Cursor b(Uri uri, String[] projection, String[] args) {
        // A null client, from a failed acquire, yields a null cursor instead of throwing.
        if (value == null) {
            return null;
        }
        try {
            return ((ContentProviderClient) value)
                    .query(uri, projection, "query = ?", args, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 17:
                // Only kind 17 prints the wrapped ContentInfo; other kinds use Object's default
                // text.
                return "ContentInfoCompat{" + (ContentInfo) value + "}";
            default:
                return super.toString();
        }
    }

}
