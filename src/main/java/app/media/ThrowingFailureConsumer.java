/*
 * Event listener with no state: accept passes its argument to ReceiverUnreachable.check and then
 * throws null, raising NullPointerException.
 */
package app.media;

import app.util.ReceiverUnreachable;
import app.source.LoadEventInfo;
import source.MediaLoadData;
import app.util.ListenerEvent;

import java.io.IOException;

public final class ThrowingFailureConsumer implements ListenerEvent {
    /**
     * None of the five arguments is stored.
     */
    public ThrowingFailureConsumer(EventCollector collector, LoadEventInfo loadEventInfo, MediaLoadData loadData, IOException error, boolean canceled) {
    }

    @Override
    public final void accept(Object obj) {
        ReceiverUnreachable.check(obj);
        throw null;
    }
}
