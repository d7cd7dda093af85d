package source;

/** Window index and media period a source event belongs to. */
public class SourceEventTarget {
    public int index;
    public PeriodId periodId;

    public SourceEventTarget(int index, PeriodId periodId) {
        this.index = index;
        this.periodId = periodId;
    }
}
