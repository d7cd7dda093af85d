package tracker;

/** State shared by a scan or profile receiver: its target service, managers and listener. */
public final class WifiScanHolder {
    public boolean active;
    public Object service;
    public Object broadcastManager;
    public Object dispatcher;
    public Object listener;

    public WifiScanHolder(Object service, Object broadcastManager, Object dispatcher, Object listener) {
        this.service = service;
        this.broadcastManager = broadcastManager;
        this.dispatcher = dispatcher;
        this.listener = listener;
    }
}
