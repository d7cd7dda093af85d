package drm;

import source.PeriodId;

/** DRM session events, for a window and (null for window-level events) a period. */
public interface DrmEventListener {
    void onDrmSessionAcquired(int windowIndex, PeriodId mediaPeriodId);

    void onDrmSessionReleased(int windowIndex, PeriodId mediaPeriodId);

    void onDrmSessionManagerError(int windowIndex, PeriodId mediaPeriodId, Exception error);

    void onDrmKeysLoaded(int windowIndex, PeriodId mediaPeriodId);

    void onDrmKeysRestored(int windowIndex, PeriodId mediaPeriodId);

    void onDrmSessionsReleased();

    void onDrmStateChanged(int windowIndex, PeriodId mediaPeriodId, int state);

    void onDrmSessionStateReleased(int windowIndex, PeriodId mediaPeriodId);

    /** The session-manager error under the name event tasks use. */
    default void onDrmError(int windowIndex, PeriodId mediaPeriodId, Exception error) {
        onDrmSessionManagerError(windowIndex, mediaPeriodId, error);
    }
}
