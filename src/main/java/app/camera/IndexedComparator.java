/*
 * Orders BaseUrlEntry objects by their priority field, lowest first.
 */
package app.camera;

import dash.BaseUrlEntry;

import java.util.Comparator;

/** 7: base URL entries by ascending priority. */
public class IndexedComparator implements Comparator<Object> {
    public int kind;

    public IndexedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        // Integer.compare avoids subtraction overflow. Arguments that are not BaseUrlEntry throw
        // ClassCastException.
        return Integer.compare(((BaseUrlEntry) first).priority, ((BaseUrlEntry) second).priority);
    }
}
