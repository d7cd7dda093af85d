/*
 * Event listener whose accept, for any type value, passes the argument to
 * ReceiverUnreachable.check and then executes throw null, which raises NullPointerException, so
 * accept never returns normally.
 */
package app.media;

import app.decoder.DecoderReuseEvaluation;
import app.util.ReceiverUnreachable;
import app.player.Format;
import app.util.ListenerEvent;

public final class ThrowingConfigConsumer implements ListenerEvent {
    public final int type;

    /**
     * Only i is kept; the collector, format and evaluation arguments are not stored.
     */
    public ThrowingConfigConsumer(EventCollector collector, Format format, DecoderReuseEvaluation evaluation, int i) {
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
