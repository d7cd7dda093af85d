/*
 * Holds a replaceable listener that receives permission results as a Bundle.
 */
package platform;

public final class ServiceClient {
    public ServiceResultListener listener;

    public ServiceClient(ServiceResultListener listener) {
        this.listener = listener;
    }
}
