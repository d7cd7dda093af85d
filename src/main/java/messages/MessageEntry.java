package messages;

/** An error entry: code and message; thrown where a call fails. */
public class MessageEntry extends RuntimeException {
    public final long code;
    public final String msg;

    public MessageEntry(long code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }
}
