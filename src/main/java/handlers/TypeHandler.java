package handlers;

/** Handles values of one type. */
public interface TypeHandler {
}
