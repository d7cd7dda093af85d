package qj;

/** Builds a request (Request.Builder); c collects the headers. */
public final class b0_2 {
    public u_2 url;
    public String method = "GET";
    public d0_2 body;
    public final app.core.q1_2 c = new app.core.q1_2();

    /** Sets the URL; a malformed or non-http URL throws IAE. */
    public b0_2 d(String url) {
        this.url = u_2.a(url);
        return this;
    }

    /** Sets method and body; IAE for an empty method, a body on GET/HEAD, or none on POST/PUT/PATCH. */
    public b0_2 b(String method, d0_2 body) {
        if (method.isEmpty()) {
            throw new IllegalArgumentException("method.isEmpty() == true");
        }
        boolean needsBody = method.equals("POST") || method.equals("PUT") || method.equals("PATCH");
        if (body == null && needsBody) {
            throw new IllegalArgumentException("method " + method + " must have a request body.");
        }
        if (body != null && (method.equals("GET") || method.equals("HEAD"))) {
            throw new IllegalArgumentException("method " + method + " must not have a request body.");
        }
        this.method = method;
        this.body = body;
        return this;
    }

    public c0_2 a() {
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        return new c0_2(url, method, c.b(), body);
    }
}
