package collection;

import java.util.HashMap;

/** Keys to values; getOrDefault and put as in any map. */
public class LookupMap extends HashMap<Object, Object> {
}
