package functions;

/** Takes a value; may throw. */
public interface ThrowingConsumer {
    void accept(Object value) throws Exception;
}
