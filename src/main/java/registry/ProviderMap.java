package registry;

import java.util.HashMap;
import java.util.Map;

/** The entries of one tag, by type. */
public class ProviderMap {
    public final Map<String, ProviderEntry> entries = new HashMap<>();

    public ProviderEntry find(String type) {
        return entries.get(type);
    }
}
