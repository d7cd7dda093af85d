package camera;

/** Listener for use-case events; the value class of UseCaseEventCallback's option key. */
public interface UseCaseEventListener {
}
