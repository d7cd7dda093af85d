package handlers;

/** Receives errors nobody else handles. */
public class ErrorHandler {
}
