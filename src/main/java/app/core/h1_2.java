/*
 * Provides a writable option bundle: b() starts an empty map ordered like the shared empty bundle
 * in m1_2, and m stores each value at OPTIONAL priority.
 */
package app.core;

import e0.c_2;
import e0.i0_2;

import java.util.EnumMap;
import java.util.Map;
import java.util.TreeMap;

/** Mutable option bundle. */
public final class h1_2 extends m1_2 {
    public h1_2(TreeMap<c_2, Map<i0_2, Object>> options) {
        super(options);
    }

    public static h1_2 b() {
        return new h1_2(new TreeMap<>(m1_2.c.options.comparator()));
    }

    /** Inserts at OPTIONAL priority, replacing the value held there. */
    public void m(c_2 option, Object value) {
        Map<i0_2, Object> values = options.get(option);
        if (values == null) {
            // This must be an EnumMap because m1_2.G casts the value map to EnumMap and takes its
            // first key.
            values = new EnumMap<>(i0_2.class);
            options.put(option, values);
        }
        values.put(i0_2.OPTIONAL, value);
    }
}
