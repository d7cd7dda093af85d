package call;

/** What one call runs with: its current request and the HTTP client (a qj.w_2). */
public final class CallContext {
    public request.HttpRequestBuilder request;
    public Object client;

    public CallContext(Object client) {
        this.client = client;
    }
}
