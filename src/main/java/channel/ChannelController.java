package channel;

import java.util.HashMap;
import java.util.Map;

/** Holds the connection state and the payload registry; refresh() publishes the entries when they changed. */
public class ChannelController {
    public Object state;
    public Registry registry = new Registry();
    public boolean dirty;
    public Map<Integer, Payload> published = new HashMap<>();

    public void refresh() {
        if (dirty) {
            published = new HashMap<>(registry.store.entries);
            dirty = false;
        }
    }
}
