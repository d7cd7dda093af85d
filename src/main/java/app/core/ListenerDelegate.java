/*
 * Empty class with no members; it adds no state or behaviour.
 */
package app.core;

public class ListenerDelegate {
}
