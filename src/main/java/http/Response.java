/*
 * Carries a call's body, headers, status code and a kind number; both copy constructors share the
 * original's body and headers objects instead of duplicating them.
 */
package http;

import util.HeaderMap;

/** The answer of a call: body, HTTP status code and headers. */
public class Response {
    public BodyBuffer body;
    public HeaderMap headers;
    public int code;
    public int kind;

    public Response() {
    }

    /**
     * Same as the full copy below, except that kind is replaced.
     */
    public Response(Response other, int kind) {
        this.body = other.body;
        this.code = other.code;
        this.headers = other.headers;
        this.kind = kind;
    }

    public Response(Response other) {
        this.body = other.body;
        this.code = other.code;
        this.headers = other.headers;
        this.kind = other.kind;
    }
}
