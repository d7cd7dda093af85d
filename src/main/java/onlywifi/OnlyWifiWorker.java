/*
 * Pairs a fixed callback object with a mutable scanning flag, which starts false.
 */
package onlywifi;

public final class OnlyWifiWorker {
    public boolean scanning;
    public final Object callback;

    public OnlyWifiWorker(Object callback) {
        this.callback = callback;
    }
}
