/*
 * Declares an empty interface whose implementers take on no methods.
 */
package app.events;

public interface EventHandler {
}
