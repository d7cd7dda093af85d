/*
 * Queued event with one untyped payload in a public mutable field.
 */
package events;

public class QueuedEvent {
    public Object payload;
}
