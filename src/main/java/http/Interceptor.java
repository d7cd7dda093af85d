package http;

/** One step of a request chain; it may change the request and must return the response. */
public interface Interceptor {
    Response intercept(InterceptorChain chain) throws error.ApiException;
}
