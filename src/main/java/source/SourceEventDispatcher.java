/*
 * Fans load events out to a list of listeners. Each call is stamped with this dispatcher's window
 * index and period id, so callers pass only the load info and data. Each method walks the list in
 * order on the calling thread, and a listener that throws stops delivery to the listeners after
 * it.
 */
package source;

import java.io.IOException;
import java.util.List;

/** Sends each load event to every listener with this dispatcher's window index and period. */
public class SourceEventDispatcher {
    public List<SourceEventListener> listeners;
    public int windowIndex;
    /**
     * This may be null for window-level events, as the listener contract allows, and is passed on
     * as it is.
     */
    public PeriodId periodId;
    public long mediaTimeOffsetMs;

    public SourceEventDispatcher(List<SourceEventListener> listeners, int windowIndex, PeriodId periodId, long mediaTimeOffsetMs) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.periodId = periodId;
        this.mediaTimeOffsetMs = mediaTimeOffsetMs;
    }

    public void loadStarted(LoadInfo info, LoadData data) {
        for (SourceEventListener listener : listeners) {
            listener.onLoadStarted(windowIndex, periodId, info, data);
        }
    }

    public void loadCompleted(LoadInfo info, LoadData data) {
        for (SourceEventListener listener : listeners) {
            listener.onLoadCompleted(windowIndex, periodId, info, data);
        }
    }

    public void loadCanceled(LoadInfo info, LoadData data) {
        for (SourceEventListener listener : listeners) {
            listener.onLoadCanceled(windowIndex, periodId, info, data);
        }
    }

    /**
     * wasCanceled is forwarded unchanged together with the error.
     */
    public void loadError(LoadInfo info, LoadData data, IOException error, boolean wasCanceled) {
        for (SourceEventListener listener : listeners) {
            listener.onLoadError(windowIndex, periodId, info, data, error, wasCanceled);
        }
    }

    /**
     * Upstream-discard and format-change events carry only load data, with no load info.
     */
    public void upstreamDiscarded(LoadData data) {
        for (SourceEventListener listener : listeners) {
            listener.onUpstreamDiscarded(windowIndex, periodId, data);
        }
    }

    public void downstreamFormatChanged(LoadData data) {
        for (SourceEventListener listener : listeners) {
            listener.onDownstreamFormatChanged(windowIndex, periodId, data);
        }
    }
}
