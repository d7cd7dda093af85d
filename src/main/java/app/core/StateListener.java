package app.core;

/** Listener of camera state changes. */
public interface StateListener {
}
