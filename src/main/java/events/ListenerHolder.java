/*
 * Holds one listener of any type in a mutable field.
 */
package events;

public class ListenerHolder {
    public Object listener;

    public ListenerHolder(Object listener) {
        this.listener = listener;
    }
}
