/*
 * Identifies a media period by its uid plus its window sequence number, with equality over both.
 */
package source;

import java.util.Objects;

/** A media period: its uid and the sequence number of its window. Equal by both. */
public class PeriodId {
    public Object periodUid;
    public long windowSequenceNumber;

    public PeriodId(Object periodUid, long windowSequenceNumber) {
        this.periodUid = periodUid;
        this.windowSequenceNumber = windowSequenceNumber;
    }

    /**
     * Keeps the sequence number and swaps only the uid; the receiver itself is left unchanged.
     */
    public PeriodId copyWithPeriodUid(Object newPeriodUid) {
        return new PeriodId(newPeriodUid, windowSequenceNumber);
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof PeriodId)) {
            return false;
        }
        PeriodId other = (PeriodId) obj;
        // Objects.equals lets two null uids match.
        return Objects.equals(periodUid, other.periodUid) && windowSequenceNumber == other.windowSequenceNumber;
    }

    @Override
    public int hashCode() {
        // The uid's hash (0 for null) times 31, plus the sequence number's hash; this agrees with
        // equals.
        return Objects.hashCode(periodUid) * 31 + Long.hashCode(windowSequenceNumber);
    }
}
