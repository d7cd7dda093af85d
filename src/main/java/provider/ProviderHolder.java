/*
 * Pairs a lock object with a replaceable shutdown future that is set at construction.
 */
package provider;

import java.util.concurrent.Future;

public final class ProviderHolder {
    public final Object lock = new Object();
    public Future shutdownFuture;

    public ProviderHolder(Future shutdownFuture) {
        this.shutdownFuture = shutdownFuture;
    }
}
