/*
 * Looks up one tag's settings for a type; returns null when no entry has that type.
 */
package sdk;

import registry.ProviderEntry;
import registry.ProviderMap;

/** One tag's configs, by type. */
public class TagConfig extends ProviderMap {
    public TagTypeConfig forType(String type) {
        ProviderEntry entry = find(type);
        return entry == null ? null : (TagTypeConfig) entry.provider;
    }
}
