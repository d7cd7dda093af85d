/*
 * Holds string-keyed tag values in a plain, unsynchronized HashMap.
 */
package cameraimpl;

import java.util.HashMap;
import java.util.Map;

public final class MutableTags {
    public final Map<String, Object> tags = new HashMap<>();
}
