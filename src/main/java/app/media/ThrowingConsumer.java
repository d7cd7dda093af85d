/*
 * Event listener whose accept passes the argument to ReceiverUnreachable.check and then throws
 * null, raising NullPointerException, for every type value, so it never completes normally.
 */
package app.media;

import app.util.ReceiverUnreachable;
import source.MediaLoadData;
import app.util.ListenerEvent;

public final class ThrowingConsumer implements ListenerEvent {
    public final int type;

    /**
     * Only i is stored; collector and loadData are dropped.
     */
    public ThrowingConsumer(EventCollector collector, MediaLoadData loadData, int i) {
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
