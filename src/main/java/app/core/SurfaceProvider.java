package app.core;

/** Provides the surface a preview draws into. */
public interface SurfaceProvider {
}
