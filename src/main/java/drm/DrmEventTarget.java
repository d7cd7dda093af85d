package drm;

import source.PeriodId;

/** Window index and media period a DRM event belongs to. */
public class DrmEventTarget {
    public int index;
    public PeriodId periodId;

    public DrmEventTarget(int index, PeriodId periodId) {
        this.index = index;
        this.periodId = periodId;
    }
}
