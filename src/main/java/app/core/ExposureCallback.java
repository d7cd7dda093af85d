package app.core;

/** Receives exposure results. */
public interface ExposureCallback {
}
