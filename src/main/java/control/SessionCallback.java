package control;

/** Receives camera capture-session state changes. */
public interface SessionCallback {
}
