/*
 * Each proceed call passes a request to the interceptor at index, together with a new chain that
 * starts one position later.
 */
package http;

import java.util.List;

import call.CallContext;
import request.HttpRequestBuilder;

/** The interceptors from index on, with the request they get next. */
public final class InterceptorChain {
    public final List<Interceptor> interceptors;
    public final int index;
    public final HttpRequestBuilder request;
    public final CallContext context;

    public InterceptorChain(List<Interceptor> interceptors, int index, HttpRequestBuilder request, CallContext context) {
        this.interceptors = interceptors;
        this.index = index;
        this.request = request;
        this.context = context;
    }

    public Response proceed(HttpRequestBuilder request) throws error.ApiException {
        // Example: with [A, B] from index 0, A gets a chain at 1 and B one at 2; B must answer
        // without proceeding, since get(2) throws IndexOutOfBoundsException.
        return interceptors.get(index).intercept(new InterceptorChain(interceptors, index + 1, request, context));
    }
}
