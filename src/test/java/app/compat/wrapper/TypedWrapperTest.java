/*
 * Robolectric tests for TypedWrapper, whose constructors take an integer kind or a typed argument
 * and decide what the value field holds and how the wrapper's methods answer. Each test builds a
 * wrapper for one kind and checks it by casting value to the expected type or by calling a
 * kind-specific method. Some tests change global state: Build.VERSION.SDK_INT, the ShadowBuild
 * brand and model, a5.z_2.b and the secure ANDROID_ID setting. The SDK change is put back in a
 * finally block. Delays are checked by idling the main looper for exact durations.
 */
package app.compat.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.w0_2;
import androidx.fragment.app.x0_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import app.core.d1_2;

@RunWith(RobolectricTestRunner.class)
public class TypedWrapperTest {

    /**
     * Content provider that returns one row echoing the selection and the first selection
     * argument, so the query test can see what the wrapper sent. args must hold at least one
     * entry.
     */
    public static class FontProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"selection", "arg"});
            cursor.addRow(new Object[] {selection, args[0]});
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Records every argument passed to its two methods in seen, in call order, and returns true
     * from s.
     */
    static class RecordingCallback implements n.m_2 {
        final List<Object> seen = new ArrayList<>();

        @Override public void V(n.o_2 menu) { seen.add(menu); }
        @Override public boolean s(n.o_2 menu, MenuItem item) { seen.add(item); return true; }
    }

    @Test
    public void createForPlatformClosesItsGuard() {
        // On the default SDK the wrapper's value is an h0.d_2, and the test expects its b to be
        // true after close.
        TypedWrapper platform = TypedWrapper.createForPlatform();
        platform.close();
        assertTrue(((h0.d_2) platform.value).b);

        // SDK 29 makes createForPlatform pick ja.e_2 instead; the finally block sets the level
        // back to 35.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            TypedWrapper older = TypedWrapper.createForPlatform();
            older.close();
            assertTrue(((ja.e_2) older.value).b);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    @Test
    public void fromCameraInfoNeedsCamera2Info() {
        TypedWrapper wrapper = new TypedWrapper(new Object(), 1);
        // A v.g0_2 yields the very wrapper it holds, while any other e0.x_2 is rejected with the
        // message checked below.
        assertSame(wrapper, TypedWrapper.fromCameraInfo(new v.g0_2(wrapper)));
        e0.x_2 other = () -> null;
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> TypedWrapper.fromCameraInfo(other));
        assertEquals("CameraInfo doesn't contain Camera2 implementation.", e.getMessage());
    }

    @Test
    public void fromCharacteristicsReadsProfiles() {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        // Characteristics without dynamic range profiles give the shared x.d_2.a. Once profiles
        // are set, the result is a kind-6 wrapper holding that same profiles object.
        assertSame(x.d_2.a, TypedWrapper.fromCharacteristics(new w.r_2(characteristics)));
        DynamicRangeProfiles profiles = new DynamicRangeProfiles(new long[] {2, 2, 0});
        shadowOf(characteristics).set(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES, profiles);
        TypedWrapper ranges = TypedWrapper.fromCharacteristics(new w.r_2(characteristics));
        assertEquals(6, ranges.kind);
        assertSame(profiles, ((x.c_2) ranges.value).a);
    }

    @Test
    public void fontReadsAndConfigReads() {
        TypedWrapper wrapper = new TypedWrapper();
        q1.f_2 font = new q1.f_2(700, true);
        // A no-argument wrapper returns the true and 700 given to q1.f_2. For a config option it
        // reports absence and falls back to the supplied default.
        assertTrue(wrapper.x(font));
        assertEquals(700, wrapper.m(font));

        e0.c_2 option = new e0.c_2(String.class, null, "o");
        assertFalse(wrapper.N(option));
        assertEquals("d", wrapper.I(option, "d"));
    }

    @Test
    public void fontProviderQueryOrNull() {
        // Registers the provider under authority test.fonts so that URIs with that authority
        // resolve to it.
        Robolectric.buildContentProvider(FontProvider.class).create("test.fonts");
        Context context = RuntimeEnvironment.getApplication();
        Uri uri = Uri.parse("content://test.fonts/file");
        TypedWrapper client = new TypedWrapper(context, uri);
        // The row shows the wrapper queries with selection "query = ?" and passes the array's
        // first entry as its only argument.
        Cursor cursor = client.b(uri, null, new String[] {"name=Roboto"});
        assertTrue(cursor.moveToFirst());
        assertEquals("query = ?", cursor.getString(0));
        assertEquals("name=Roboto", cursor.getString(1));
        cursor.close();
        client.close();

        // An authority with no provider gives a null cursor rather than an exception.
        TypedWrapper none = new TypedWrapper(context, Uri.parse("content://none.here/file"));
        assertNull(none.b(uri, null, new String[] {"x"}));
        none.close();
    }

    /**
     * Builds the prefix values followed by the text's bytes in the platform default charset.
     * Arrays.copyOf sizes the array for both parts, and each prefix int is narrowed to a byte.
     */
    static byte[] bytes(String text, int... prefix) {
        byte[] tail = text.getBytes();
        byte[] all = Arrays.copyOf(new byte[prefix.length], prefix.length + tail.length);
        for (int i = 0; i < prefix.length; i++) {
            all[i] = (byte) prefix[i];
        }
        System.arraycopy(tail, 0, all, prefix.length, tail.length);
        return all;
    }

    @Test
    public void readId3TagDecodesFirstTag() throws Exception {
        v6.l_2 input = new v6.l_2(bytes("ABCDEFGHIJaudio", 0x49, 0x44, 0x33, 4, 0, 0, 0, 0, 0, 0x0A));
        // Ten prefix bytes followed by ten letters: the read gives 4 in a, and the expected 20
        // equals the prefix plus the letters.
        assertEquals(4, new TypedWrapper(29).readId3Tag(input, null).a);
        assertEquals(20, input.c);
        // A second tag is skipped, not decoded, and counted in the size.
        v6.l_2 two = new v6.l_2(bytes("ABCDEFGHIJID3\4\0\0\0\0\0\n1234567890", 0x49, 0x44, 0x33, 4, 0, 0, 0, 0, 0, 0x0A));
        new TypedWrapper(29).readId3Tag(two, null);
        // The expected 40 covers every byte of the input: the prefix, the ten letters, the second
        // ten-byte header and its ten digits.
        assertEquals(40, two.c);

        v6.l_2 plain = new v6.l_2(bytes("no tag here"));
        // Input without the prefix gives null and leaves c at 0.
        assertNull(new TypedWrapper(29).readId3Tag(plain, null));
        assertEquals(0, plain.c);
    }

    @Test
    public void quirkKindsFollowTheModel() {
        // With the default brand and model both kinds leave value null. After the model is set,
        // each kind holds its own type, and each model only triggers its own kind.
        assertNull(new TypedWrapper(7).value);
        assertNull(new TypedWrapper(13).value);
        ShadowBuild.setBrand("samsung");
        ShadowBuild.setModel("SM-T580");
        assertTrue(new TypedWrapper(7).value instanceof y.m_2);
        ShadowBuild.setModel("SM-J700F");
        assertTrue(new TypedWrapper(13).value instanceof l0.a_2);
    }

    @Test
    public void addLensFacingKeepsOrderAndRejectsMinusOne() {
        // Kind 9 keeps entries in a LinkedHashSet, so the insertion order 1 then 0 survives into
        // the list.
        TypedWrapper filters = new TypedWrapper(9);
        filters.addLensFacing(1);
        filters.addLensFacing(0);
        List<d1_2> list = new ArrayList<>((LinkedHashSet<d1_2>) filters.value);
        assertEquals(2, list.size());
        assertEquals(1, list.get(0).a);
        assertEquals(0, list.get(1).a);
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> filters.addLensFacing(-1));
        assertEquals("The specified lens facing is invalid.", e.getMessage());
    }

    @Test
    public void contentInfoCompatReads() {
        ClipData clip = ClipData.newPlainText("label", "text");
        ContentInfo info = new ContentInfo.Builder(clip, ContentInfo.SOURCE_CLIPBOARD).setFlags(1).build();
        TypedWrapper compat = new TypedWrapper(info);
        // Both reads expect 1, matching the flags passed and the clipboard source. toString wraps
        // the platform ContentInfo's own string.
        assertEquals(1, compat.C());
        assertEquals(1, compat.g());
        assertTrue(compat.toString().startsWith("ContentInfoCompat{ContentInfo{"));
    }

    @Test
    public void checkPendingUpdateAppliesOnce() {
        int[] applied = {0};
        // Kind 8 over a camera built with 3. A pending 5 is applied once and then cleared, a
        // second check finds nothing, and a pending 3 equal to the built value does not apply
        // again.
        c0.y0_2 camera = new c0.y0_2(3, () -> applied[0]++);
        TypedWrapper wrapper = new TypedWrapper(camera, 8);
        camera.n.set(5);
        wrapper.checkPendingUpdate();
        assertEquals(1, applied[0]);
        assertNull(camera.n.get());
        wrapper.checkPendingUpdate();
        camera.n.set(3);
        wrapper.checkPendingUpdate();
        assertEquals(1, applied[0]);
    }

    @Test
    public void sessionStorePerKey() {
        Context context = RuntimeEnvironment.getApplication();
        // Kind 25 backs value with a HashMap from b5.b_2 keys to b5.s_2 sessions; the context is
        // installed in a5.z_2.b before any session is made.
        a5.z_2.b = context;
        TypedWrapper store = new TypedWrapper(25);
        Map<b5.b_2, b5.s_2> map = (HashMap<b5.b_2, b5.s_2>) store.value;
        b5.s_2 first = new b5.s_2(null, "d");
        b5.s_2 second = new b5.s_2(null, "d");
        first.d.addAll(Arrays.asList(1, 2));
        second.d.addAll(Arrays.asList(1, 2, 3));
        map.put(new b5.b_2("t", "1"), first);
        map.put(new b5.b_2("t", "2"), second);
        // 5 is the two entries added to first plus the three added to second.
        assertEquals(5, store.totalSize());

        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, null);
        // Without ANDROID_ID getOrCreate returns null. Once it is a1, the new session carries that
        // id and is found again through a separately built equal key.
        assertNull(store.getOrCreate(new b5.b_2("t", "3")));
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1");
        b5.b_2 key = new b5.b_2("t", "3");
        b5.s_2 made = store.getOrCreate(key);
        assertEquals("a1", made.a.a);
        assertEquals(made.c, b5.k_2.b.k0(context));
        assertSame(made, store.getSessionFor(new b5.b_2("t", "3")));
        assertTrue(store.getStateKeys().contains(key));
        // A null key throws NullPointerException instead of returning null.
        assertThrows(NullPointerException.class, () -> store.getSessionFor(null));
    }

    @Test
    public void menuEventsRelayed() {
        n.o_2 menu = new n.o_2();
        RecordingCallback callback = new RecordingCallback();
        w0_2 fragments = new w0_2();
        Toolbar toolbar = new Toolbar();
        toolbar.a = new ActionMenuView();
        toolbar.R0.b.add(new x0_2(fragments));
        toolbar.Z0 = callback;
        // Kind 4 over a Toolbar passes the menu both to the registered fragment entry and to the
        // callback in Z0.
        new TypedWrapper(toolbar, 4).V(menu);
        assertSame(menu, fragments.a);
        assertEquals(Collections.singletonList(menu), callback.seen);

        // Once the menu view's t holds its own n.o_2, the fragment entry no longer receives the
        // menu but the callback still does, bringing seen to two.
        toolbar.a.t = new o.m_2();
        toolbar.a.t.a = new n.o_2();
        fragments.a = null;
        new TypedWrapper(toolbar, 4).V(menu);
        assertNull(fragments.a);
        assertEquals(2, callback.seen.size());

        ActionMenuView view = new ActionMenuView();
        view.v = callback;
        // Kind 3 over an ActionMenuView forwards the menu to the callback stored in its v.
        new TypedWrapper(view, 3).V(menu);
        assertEquals(3, callback.seen.size());
    }

    @Test
    public void menuItemSelectionAsksHostThenWindow() {
        MenuItem item = new RoboMenuItem();
        w0_2 fragments = new w0_2();
        Toolbar toolbar = new Toolbar();
        toolbar.R0.b.add(new x0_2(fragments));
        ActionMenuView view = new ActionMenuView();
        view.A = new g.a_2(toolbar);
        TypedWrapper wrapper = new TypedWrapper(view, 3);
        fragments.a = new n.o_2();
        // Kind 3 asks the toolbar reached through view.A. A non-null fragments.a answers true;
        // otherwise the window callback in T0 decides, and with A cleared the answer is false.
        assertTrue(wrapper.s(null, item));

        fragments.a = null;
        assertFalse(wrapper.s(null, item));
        Window.Callback window = (Window.Callback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {Window.Callback.class}, (proxy, method, args) -> args[1] == item);
        toolbar.T0 = new sa.c_2(new u0_2(window));
        assertTrue(wrapper.s(null, item));
        view.A = null;
        assertFalse(wrapper.s(null, item));

        Toolbar plain = new Toolbar();
        // A bare Toolbar under kind 4 answers false until Z0 holds a callback that returns true.
        assertFalse(new TypedWrapper(plain, 4).s(null, item));
        plain.Z0 = new RecordingCallback();
        assertTrue(new TypedWrapper(plain, 4).s(null, item));
    }

    @Test
    public void submenuOpensAfterDelayUnlessCancelled() {
        n.o_2 menu = new n.o_2();
        n.o_2 next = new n.o_2();
        n.i_2 popup = new n.i_2(new Handler(Looper.getMainLooper()), Arrays.asList(new n.h_2(menu), new n.h_2(next)));
        TypedWrapper wrapper = new TypedWrapper(popup, 2);
        n.q_2 item = new n.q_2(true);
        wrapper.z(menu, item);
        // Nothing has happened at 199 ms, and the next menu's a turns true at 200 ms, so the delay
        // is exactly 200 ms; menu.b then holds the item.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
        assertFalse(next.a);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(next.a);
        assertSame(item, menu.b);

        n.o_2 other = new n.o_2();
        n.i_2 second = new n.i_2(new Handler(Looper.getMainLooper()), Arrays.asList(new n.h_2(other)));
        TypedWrapper cancelled = new TypedWrapper(second, 2);
        cancelled.z(other, item);
        // Calling f before the delay runs out cancels the pending work, so b is still null after
        // 300 ms.
        cancelled.f(other, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertNull(other.b);
    }

    @Test
    public void schedulerConfigPerPriority() {
        o6.a_2 clock = new o6.a_2() { };
        // Kind 1 builds an l6.a_2 from the supplied clock, with an l6.b_2 per priority holding two
        // longs and a set. Only VERY_LOW carries DEVICE_IDLE, and every priority shares 86400000
        // as its second value.
        l6.a_2 config = (l6.a_2) new TypedWrapper((ji.a_2) () -> clock, 1).get();
        assertSame(clock, config.a);
        l6.b_2 normal = (l6.b_2) config.b.get(d6.d_2.DEFAULT);
        l6.b_2 highest = (l6.b_2) config.b.get(d6.d_2.HIGHEST);
        l6.b_2 low = (l6.b_2) config.b.get(d6.d_2.VERY_LOW);
        assertEquals(Arrays.asList(30000L, 86400000L, Collections.emptySet()), Arrays.asList(normal.a, normal.b, normal.c));
        assertEquals(Arrays.asList(1000L, 86400000L, Collections.emptySet()), Arrays.asList(highest.a, highest.b, highest.c));
        assertEquals(Arrays.asList(86400000L, 86400000L, Collections.singleton(l6.d_2.DEVICE_IDLE)), Arrays.asList(low.a, low.b, low.c));

        // A supplier that returns null fails inside get with a message naming the clock property.
        NullPointerException e = assertThrows(NullPointerException.class, () -> new TypedWrapper((ji.a_2) () -> null, 1).get());
        assertEquals("missing required property: clock", e.getMessage());
    }
}
