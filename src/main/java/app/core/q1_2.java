/*
 * Accumulates header pairs in one flat list, the name followed by its trimmed value, and b() hands
 * them to qj.p_2 as an array.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/** Collects request headers in order (Headers.Builder). */
public final class q1_2 {
    public final List<String> namesAndValues = new ArrayList<>();

    public q1_2 a(String name, String value) {
        namesAndValues.add(name);
        namesAndValues.add(value.trim());
        return this;
    }

    public qj.p_2 b() {
        return new qj.p_2(namesAndValues.toArray(new String[0]));
    }
}
