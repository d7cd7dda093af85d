/*
 * Empty class with no members; it declares nothing beyond its type.
 */
package app.core;

public class RequestState {
}
