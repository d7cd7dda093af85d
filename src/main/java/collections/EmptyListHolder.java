/*
 * Exposes the shared immutable empty list under the raw List type.
 */
package collections;

import java.util.Collections;
import java.util.List;

public final class EmptyListHolder {
    public static final List EMPTY = Collections.EMPTY_LIST;
}
