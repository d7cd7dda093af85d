package channel;

/** Task of a connection; owner is the controller whose state it updates. */
public class ConnectionTask {
    public ChannelController owner;

    public ConnectionTask(ChannelController owner) {
        this.owner = owner;
    }
}
