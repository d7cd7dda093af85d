/*
 * Empty class with no members; instances carry only their identity.
 */
package app.bridge;

public class SharedHandle {
}
