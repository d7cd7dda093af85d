package app.util;

/**
 * An event delivered to one listener.
 */
public interface ListenerEvent {
    void accept(Object listener);
}
