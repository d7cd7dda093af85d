package callbacks;

/** Runs when a resumed value is dropped because of cancellation. */
public interface CancellationHandler {
    void invoke(Throwable cause);
}
