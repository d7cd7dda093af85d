package app.core;

/** Receives camera errors. */
public interface ErrorCallback {
}
