/*
 * Each method forwards one DRM event to every listener, in list order, with the window index and
 * period fixed at construction. A listener that throws stops delivery to the listeners after it.
 */
package drm;

import java.util.List;

import source.PeriodId;

/** Sends each DRM event to every listener with this dispatcher's window index and period. */
public class DrmEventDispatcher {
    /**
     * The caller's list reference is stored as is, so later changes the caller makes to that list
     * affect who gets events.
     */
    public List<DrmEventListener> listeners;
    public int windowIndex;
    public PeriodId periodId;

    public DrmEventDispatcher(List<DrmEventListener> listeners, int windowIndex, PeriodId periodId) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }

    /**
     * Events for another window or period need another dispatcher or changed fields; no method
     * takes them per call.
     */
    public void sessionAcquired() {
        for (DrmEventListener listener : listeners) {
            listener.onDrmSessionAcquired(windowIndex, periodId);
        }
    }

    public void sessionReleased() {
        for (DrmEventListener listener : listeners) {
            listener.onDrmSessionReleased(windowIndex, periodId);
        }
    }

    /**
     * The error object is passed unchanged to each listener.
     */
    public void sessionManagerError(Exception error) {
        for (DrmEventListener listener : listeners) {
            listener.onDrmSessionManagerError(windowIndex, periodId, error);
        }
    }

    public void keysLoaded() {
        for (DrmEventListener listener : listeners) {
            listener.onDrmKeysLoaded(windowIndex, periodId);
        }
    }

    public void keysRestored() {
        for (DrmEventListener listener : listeners) {
            listener.onDrmKeysRestored(windowIndex, periodId);
        }
    }

    /**
     * The state int is forwarded as given, without checks.
     */
    public void stateChanged(int state) {
        for (DrmEventListener listener : listeners) {
            listener.onDrmStateChanged(windowIndex, periodId, state);
        }
    }
}
