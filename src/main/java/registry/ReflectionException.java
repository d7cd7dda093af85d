package registry;

/** A reflective call could not be made. */
public class ReflectionException extends Exception {
    public ReflectionException(String message) {
        super(message);
    }
}
