package channel;

/** Stored payloads of a channel, by message id. */
public class Registry {
    public final PayloadStore store = new PayloadStore();
}
