/*
 * HashMap from Long keys to Long values, adding nothing of its own.
 */
package collection;

import java.util.HashMap;

public class LongMap extends HashMap<Long, Long> {
}
