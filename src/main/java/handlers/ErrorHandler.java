package handlers;

/** Receives errors nobody else handles; type picks the role. */
public class ErrorHandler {
    public final int type;

    public ErrorHandler(int type) {
        this.type = type;
    }
}
