package collection;

import java.util.HashMap;

/**
 * Long values under Long keys.
 */
public class LongMap extends HashMap<Long, Long> {
}
