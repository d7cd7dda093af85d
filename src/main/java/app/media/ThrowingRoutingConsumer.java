/*
 * Stateless event listener: accept passes its argument to ReceiverUnreachable.check and then
 * throws null, raising NullPointerException.
 */
package app.media;

import app.util.ReceiverUnreachable;
import app.player.PositionInfo;
import app.util.ListenerEvent;

public final class ThrowingRoutingConsumer implements ListenerEvent {
    /**
     * The int comes first here, and nothing is stored.
     */
    public ThrowingRoutingConsumer(int i, PositionInfo oldPosition, PositionInfo newPosition, EventCollector collector) {
    }

    @Override
    public final void accept(Object obj) {
        ReceiverUnreachable.check(obj);
        throw null;
    }
}
