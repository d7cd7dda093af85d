/*
 * Holds one lazily created process-wide registry with its global state, plus static provider maps
 * keyed by tag.
 */
package registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import sdk.GlobalState;

/** Process-wide registry: providers holds a ProviderMap per tag. */
public class ServiceRegistry {
    public static final Map<String, ProviderMap> providers = new ConcurrentHashMap<>();
    public static volatile ServiceRegistry registry;
    public GlobalState state = new GlobalState();

    public static ServiceRegistry instance() {
        // The volatile field lets this unlocked check see a fully built instance. The second check
        // inside the lock stops two threads from both creating one.
        if (registry == null) {
            synchronized (ServiceRegistry.class) {
                if (registry == null) {
                    registry = new ServiceRegistry();
                }
            }
        }
        return registry;
    }
}
