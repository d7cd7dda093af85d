package handlers;

/** A log sink whose type picks the destination (14: Logger2, others: logcat). */
public class TypedHandler implements logging.LogSink {
    public final int type;

    public TypedHandler(int type) {
        this.type = type;
    }
}
