package sdk;

import registry.ServiceRegistry;

/** The registry under the name the analytics code uses: the same instance, state and providers. */
public class ConfigRegistry extends ServiceRegistry {
    public static ServiceRegistry getInstance() {
        return instance();
    }
}
