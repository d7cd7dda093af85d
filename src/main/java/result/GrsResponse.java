/*
 * Holds a response body and a flag saying whether it came from a cache fallback.
 */
package result;

public class GrsResponse {
    public String body;
    public boolean cacheFallback;

    public GrsResponse(String body, boolean cacheFallback) {
        this.body = body;
        this.cacheFallback = cacheFallback;
    }

    public boolean isCacheFallback() {
        return cacheFallback;
    }
}
