package handlers;

/** Shared handler instances. */
public final class Handlers {
    public static final ErrorHandler DEFAULT = new ErrorHandler();
}
