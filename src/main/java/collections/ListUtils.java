/*
 * Copies any collection into a new mutable ArrayList in the collection's iteration order.
 */
package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ListUtils {
    public static List toList(Collection values) {
        return new ArrayList(values);
    }
}
