/*
 * Keeps registered receivers with their filters in an insertion-ordered map, guarded by the
 * instance lock. Registering a receiver again replaces its filter but keeps its first position,
 * and unregistering an unknown receiver does nothing.
 */
package broadcast;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import java.util.LinkedHashMap;
import java.util.Map;

/** In-process receivers and their filters. */
public final class LocalBroadcaster {
    public final Map<BroadcastReceiver, IntentFilter> receivers = new LinkedHashMap<>();

    public synchronized void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        receivers.put(receiver, filter);
    }

    public synchronized void unregisterReceiver(BroadcastReceiver receiver) {
        receivers.remove(receiver);
    }
}
