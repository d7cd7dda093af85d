/*
 * Callback interface; implementers receive each new value through onNewData.
 */
package core;

public interface ValueObserver {
    void onNewData(Object value);
}
