/*
 * Mutable callback registry: an insertion-ordered set of callbacks and a HashMap of executors.
 */
package app.camera;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class CaptureCallbackSet {
    public Set callbacks = new LinkedHashSet();
    public Map callbackExecutors = new HashMap();
}
