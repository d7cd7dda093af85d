/*
 * Marker interface with no methods, used as the value class of ERROR_CALLBACK.
 */
package app.core;

public interface ErrorCallback {
}
