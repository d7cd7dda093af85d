// Stand-in for Guava's ImmutableMap.Builder (obfuscated v0_2): entries in order, one per key.
package com.google.common.collect;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class v0_2 {
    public final LinkedHashMap entries;

    public v0_2(int expectedSize) {
        this.entries = new LinkedHashMap(expectedSize);
    }

    public v0_2 c(Object key, Object value) {
        if (key == null || value == null) {
            throw new NullPointerException("null key or value: " + key + "=" + value);
        }
        if (entries.containsKey(key)) {
            throw new IllegalArgumentException("Multiple entries with same key: " + key);
        }
        entries.put(key, value);
        return this;
    }

    /** The unmodifiable map of the entries put so far. */
    public Map a() {
        return Collections.unmodifiableMap(new LinkedHashMap(entries));
    }
}
