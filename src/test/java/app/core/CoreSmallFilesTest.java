/*
 * Plain JUnit tests for DelegatingBase through a Base subclass that stubs the frame methods and
 * fixes the fallback answer. The delegate given to the constructor decides what is exercised: a
 * TextMatcher for isMatch, the lock created by the no-argument constructor for releaseWriteLock,
 * and a CameraController whose calls are forwarded.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Rect;

import concurrent.FutureResult;
import control.CameraRequest;
import media.Frame;
import text.TextMatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.junit.Test;

public class CoreSmallFilesTest {
    /**
     * Both frame methods return false so that only the delegating behaviour is tested. The
     * no-argument constructor leaves delegate as whatever the superclass creates, which the lock
     * test casts to ReentrantReadWriteLock.
     */
    static class Base extends DelegatingBase {
        final boolean fallback;

        Base(Object delegate, boolean fallback) {
            super(delegate);
            this.fallback = fallback;
        }

        Base() {
            fallback = false;
        }

        @Override
        public boolean processFrame(Frame frame) {
            return false;
        }

        @Override
        public boolean processFrameAt(long streamTimeUs, Frame frame) {
            return false;
        }

        @Override
        public boolean shouldFallback() {
            return fallback;
        }
    }

    @Test
    public void isMatchUsesMatcherThenFallback() {
        Base base = new Base(new TextMatcher(), true);
        // Index 4, between the space and the Hebrew letter, matches while index 0 does not. With a
        // null delegate the fallback answer, true here, decides.
        assertTrue(base.isMatch("abc \u05d0", 4));
        assertFalse(base.isMatch("abc \u05d0", 0));
        assertTrue(base.isMatch("abc", 3));
        assertTrue(new Base(null, true).isMatch("x", 0));
        // -1 and 4 lie outside the three-character string, whereas index 3, equal to its length,
        // is accepted above.
        for (int index : new int[]{-1, 4}) {
            try {
                base.isMatch("abc", index);
                fail();
            } catch (IllegalArgumentException expected) {
            }
        }
        try {
            base.isMatch(null, 0);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void releaseWriteLock() {
        Base base = new Base();
        ReentrantReadWriteLock lock = (ReentrantReadWriteLock) base.delegate;
        // The test thread takes the write lock first. releaseWriteLock unlocks it, and a second
        // release, with no hold left, throws IllegalMonitorStateException.
        lock.writeLock().lock();
        base.releaseWriteLock();
        assertFalse(lock.isWriteLocked());
        try {
            base.releaseWriteLock();
            fail();
        } catch (IllegalMonitorStateException expected) {
        }
    }

    @Test
    public void controllerCallsForwarded() {
        List<Object> calls = new ArrayList<>();
        Rect crop = new Rect(0, 0, 4, 3);
        FutureResult done = new FutureResult() {
        };
        h1_2 config = h1_2.b();
        CameraController controller = new CameraController() {
            public Config getConfig() { return config; }
            public void setConfig(Config c) { calls.add(c); }
            public FutureResult setZoomRatio(float ratio) { calls.add(ratio); return done; }
            public FutureResult setZoomLevel(int level) { calls.add(level); return done; }
            public FutureResult setTorchEnabled(boolean enabled) { calls.add(enabled); return done; }
            public FutureResult submitRequest(CameraRequest request) { calls.add(request); return done; }
            public FutureResult submitBurst(List requests, int flashMode, int timeout) { calls.add(requests); return done; }
            public void addListener(StateListener listener) { calls.add(listener); }
            public void close() { calls.add("close"); }
            public Rect getCropRegion() { return crop; }
            public void setTorch(int mode) { calls.add("torch" + mode); }
        };
        // Each call on base reaches the controller. calls records only the forwarded calls that
        // log, in order: the zoom ratio, the torch mode, then close.
        Base base = new Base(controller, false);
        assertSame(crop, base.getCropRegion());
        assertSame(config, base.getConfig());
        assertSame(done, base.setZoomRatio(2f));
        base.setTorch(1);
        base.close();
        assertEquals(2f, calls.get(0));
        assertEquals("torch1", calls.get(1));
        assertEquals("close", calls.get(2));
    }
}
