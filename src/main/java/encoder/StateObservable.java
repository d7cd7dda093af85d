package encoder;

import java.util.HashMap;
import java.util.Map;

/** Value with observers, each notified on its own executor. */
public class StateObservable {
    public Map observers = new HashMap();
    public Object currentValue;

    public StateObservable(Object currentValue) {
        this.currentValue = currentValue;
    }
}
