package app.core;

import android.graphics.Rect;

import concurrent.FutureResult;
import control.CameraRequest;
import errors.FrameProcessingException;
import media.Frame;
import processing.FrameHandler;
import rendering.RenderException;
import text.TextMatcher;

import java.util.List;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * One delegate field serves every role. Each subclass may call only the methods that match its
 * delegate's type, or a ClassCastException results.
 */
abstract public class DelegatingBase implements CameraController, FrameHandler {
    // Holds a camera controller, a text matcher or a read/write lock, depending on how the subclass uses it
    public final Object delegate;

    public DelegatingBase(Object delegate) {
        this.delegate = delegate;
    }

    // defaults to a read/write lock
    public DelegatingBase() {
        delegate = new ReentrantReadWriteLock();
    }

    abstract public boolean processFrame(Frame frame) throws FrameProcessingException;

    abstract public boolean processFrameAt(long streamTimeUs, Frame frame) throws RenderException;

    // result used when there is no matcher or the matcher gives no answer
    abstract public boolean shouldFallback();

    public final boolean isMatch(CharSequence seq, int fromIndex) {
        // Rejects a null sequence, a negative index and an index past the end. An index equal to
        // the length is allowed.
        if (seq == null || fromIndex < 0 || seq.length() - fromIndex < 0) {
            throw new IllegalArgumentException();
        }
        TextMatcher matcher = (TextMatcher)this.delegate;
        if (matcher == null) return shouldFallback();
        // Result 0 means a match and 1 means no match. Any other result defers to shouldFallback.
        switch (matcher.match(seq, fromIndex)) {
            case 0: return true;
            case 1: return false;
            default: return shouldFallback();
        }
    }

    /**
     * The caller must hold the write lock. With the default ReentrantReadWriteLock, unlocking
     * without holding it throws IllegalMonitorStateException.
     */
    public final void releaseWriteLock() {
        ((ReadWriteLock)delegate).writeLock().unlock();
    }

    // delegate methods from CameraController ------------------------------------------

    @Override
    public final Config getConfig() { return ((CameraController)delegate).getConfig(); }

    @Override
    public final void setConfig(Config config) { ((CameraController)delegate).setConfig(config); }

    @Override
    public FutureResult setZoomRatio(float ratio) { return ((CameraController)delegate).setZoomRatio(ratio); }

    @Override
    public FutureResult setZoomLevel(int level) { return ((CameraController)delegate).setZoomLevel(level); }

    @Override
    public FutureResult setTorchEnabled(boolean enabled) { return ((CameraController)delegate).setTorchEnabled(enabled); }

    @Override
    public FutureResult submitRequest(CameraRequest request) { return ((CameraController)delegate).submitRequest(request); }

    @Override
    public FutureResult submitBurst(List requests, int flashMode, int timeout) { return ((CameraController)delegate).submitBurst(requests, flashMode, timeout); }

    @Override
    public final void addListener(StateListener listener) { ((CameraController)delegate).addListener(listener); }

    @Override
    public final void close() { ((CameraController)delegate).close(); }

    @Override
    public final Rect getCropRegion()
    {
        return ((CameraController)delegate).getCropRegion();
    }

    @Override
    public final void setTorch(int mode) {
        ((CameraController)delegate).setTorch(mode);
    }
}
