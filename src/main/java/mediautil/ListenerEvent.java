package mediautil;

/**
 * The same listener event under the name handleResult; accept delivers through it.
 */
public interface ListenerEvent extends app.util.ListenerEvent {
    void handleResult(Object listener);

    @Override
    default void accept(Object listener) {
        handleResult(listener);
    }
}
