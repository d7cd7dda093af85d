package exceptions;

/** An error that could not be delivered, wrapped with its cause. */
public class WrappedException extends IllegalStateException {
    public WrappedException(Throwable cause) {
        super("The exception could not be delivered to the consumer because it has already canceled/disposed the flow or the exception has nowhere to go to begin with.", cause);
    }
}
