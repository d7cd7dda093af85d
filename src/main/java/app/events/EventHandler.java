package app.events;

/**
 * Marks a handler of the app's events.
 */
public interface EventHandler {
}
