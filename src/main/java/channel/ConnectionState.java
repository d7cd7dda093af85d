/*
 * Holds a mutable name and the ChannelController it was created with.
 */
package channel;

public class ConnectionState {
    public String name;
    public ChannelController controller;

    public ConnectionState(ChannelController controller) {
        this.controller = controller;
    }
}
