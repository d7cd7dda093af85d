/*
 * Holds a list of entries that callers filter by runtime type.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/** A list of device quirks, looked up by type. */
public final class HeadersBuilder {
    public final List<Object> entries;

    public HeadersBuilder(List<Object> entries) {
        this.entries = entries;
    }

    /**
     * Keeps entry order and matches subclasses too. A null entry never matches, because isInstance
     * is false for null, and no match gives an empty list.
     */
    public <T> ArrayList<T> findAll(Class<T> type) {
        ArrayList<T> found = new ArrayList<>();
        for (Object entry : entries) {
            if (type.isInstance(entry)) {
                found.add(type.cast(entry));
            }
        }
        return found;
    }
}
