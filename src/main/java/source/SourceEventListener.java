package source;

import java.io.IOException;

/** Load events of a media source, for a window and (null for window-level events) a period. */
public interface SourceEventListener {
    void onLoadStarted(int windowIndex, PeriodId mediaPeriodId, LoadInfo loadEventInfo, LoadData mediaLoadData);

    void onLoadCompleted(int windowIndex, PeriodId mediaPeriodId, LoadInfo loadEventInfo, LoadData mediaLoadData);

    void onLoadCanceled(int windowIndex, PeriodId mediaPeriodId, LoadInfo loadEventInfo, LoadData mediaLoadData);

    void onLoadError(int windowIndex, PeriodId mediaPeriodId, LoadInfo loadEventInfo, LoadData mediaLoadData, IOException error, boolean wasCanceled);

    void onUpstreamDiscarded(int windowIndex, PeriodId mediaPeriodId, LoadData mediaLoadData);

    void onDownstreamFormatChanged(int windowIndex, PeriodId mediaPeriodId, LoadData mediaLoadData);

    /** The format-change event under the name event tasks use. */
    default void onLoadEvent(int windowIndex, PeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        onDownstreamFormatChanged(windowIndex, mediaPeriodId, mediaLoadData);
    }
}
