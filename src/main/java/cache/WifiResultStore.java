package cache;

import java.util.List;

/** The last Wi-Fi scan kept for the whole process. */
public final class WifiResultStore {
    private static final WifiResultStore INSTANCE = new WifiResultStore();

    public Long timestamp;
    public List results;

    public static WifiResultStore getInstance() {
        return INSTANCE;
    }
}
