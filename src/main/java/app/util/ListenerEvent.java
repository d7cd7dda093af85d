/*
 * Single-method callback that performs one action on a given listener object.
 */
package app.util;

public interface ListenerEvent {
    void accept(Object listener);
}
