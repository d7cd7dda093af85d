/*
 * Event holding one untyped payload in a public mutable field.
 */
package events;

public class PendingEvent {
    public Object payload;
}
