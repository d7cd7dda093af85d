package network;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.IntConsumer;

/**
 * The current network type: 0 unknown, 1 none, 2 Wi-Fi, 3 2G, 4 3G, 5 4G, 6 other cellular,
 * 7 Ethernet, 8 other, 9 5G SA, 10 5G NSA.
 */
public final class NetworkTypeHolder {
    public final List<IntConsumer> listeners = new CopyOnWriteArrayList<>();
    public int networkType;

    /** Stores the type and tells the listeners when it changed. */
    public static void updateNetworkType(int networkType, NetworkTypeHolder holder) {
        synchronized (holder) {
            if (holder.networkType == networkType) {
                return;
            }
            holder.networkType = networkType;
        }
        for (IntConsumer listener : holder.listeners) {
            listener.accept(networkType);
        }
    }
}
