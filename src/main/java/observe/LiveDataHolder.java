/*
 * Wraps one replaceable object reference that is passed in at construction.
 */
package observe;

public class LiveDataHolder {
    public Object liveData;

    public LiveDataHolder(Object liveData) {
        this.liveData = liveData;
    }
}
