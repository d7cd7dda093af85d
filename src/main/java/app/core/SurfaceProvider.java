/*
 * Marker interface with no methods, used as the value class of SURFACE_PROVIDER.
 */
package app.core;

public interface SurfaceProvider {
}
