/*
 * Event listener whose accept, for either type branch, passes the argument to
 * ReceiverUnreachable.check and then throws null, raising NullPointerException, so it never
 * returns normally.
 */
package app.media;

import app.util.ReceiverUnreachable;
import app.util.ListenerEvent;

public final class ThrowingRangeConsumer implements ListenerEvent {
    public final int type;

    /**
     * Only the trailing i is kept; the collector, count and both long values are dropped.
     */
    public ThrowingRangeConsumer(EventCollector collector, int count, long firstValue, long secondValue, int i) {
        this.type = i;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                ReceiverUnreachable.check(obj);
                throw null;
            default:
                ReceiverUnreachable.check(obj);
                throw null;
        }
    }
}
