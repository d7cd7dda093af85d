package service;

/** Holds the client of a service. */
public final class ServiceHolder {
    public final Object client;

    public ServiceHolder(Object client) {
        this.client = client;
    }
}
