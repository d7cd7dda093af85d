package internal;

/** State of an Outcome not yet completed. */
public final class Empty {
    public static final Empty INSTANCE = new Empty();
}
