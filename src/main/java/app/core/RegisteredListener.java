/*
 * Empty class with no members; it adds no state or behaviour here.
 */
package app.core;

public class RegisteredListener {
}
