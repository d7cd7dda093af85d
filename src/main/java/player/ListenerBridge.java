/*
 * Holds one replaceable collector reference that is passed in at construction.
 */
package player;

public class ListenerBridge {
    public Object collector;

    public ListenerBridge(Object collector) {
        this.collector = collector;
    }
}
