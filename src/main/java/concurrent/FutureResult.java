package concurrent;

/** Result of a camera control call. */
public interface FutureResult {
}
