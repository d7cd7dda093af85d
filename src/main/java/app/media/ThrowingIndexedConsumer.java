/*
 * Event listener whose four type branches are identical: each passes the argument to
 * ReceiverUnreachable.check and then throws null, raising NullPointerException, so the type value
 * never changes the outcome.
 */
package app.media;

import app.util.ReceiverUnreachable;
import app.util.ListenerEvent;

public final class ThrowingIndexedConsumer implements ListenerEvent {
    public final int type;

    /**
     * Only i is stored; collector and index are dropped.
     */
    public ThrowingIndexedConsumer(EventCollector collector, int index, int i) {
        this.type = i;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                ReceiverUnreachable.check(obj);
                throw null;
            case 1:
                ReceiverUnreachable.check(obj);
                throw null;
            case 2:
                ReceiverUnreachable.check(obj);
                throw null;
            default:
                ReceiverUnreachable.check(obj);
                throw null;
        }
    }
}
