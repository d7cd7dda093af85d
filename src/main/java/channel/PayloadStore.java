/*
 * Maps integer ids to Payload objects in a plain HashMap.
 */
package channel;

import java.util.HashMap;
import java.util.Map;

public class PayloadStore {
    public final Map<Integer, Payload> entries = new HashMap<>();
}
