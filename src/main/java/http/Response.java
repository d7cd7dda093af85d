package http;

/** The answer of a call: body and HTTP status code. */
public class Response {
    public BodyBuffer body;
    public int code;
    public int kind;

    public Response() {
    }

    public Response(Response other, int kind) {
        this.body = other.body;
        this.code = other.code;
        this.kind = kind;
    }

    public Response(Response other) {
        this.body = other.body;
        this.code = other.code;
        this.kind = other.kind;
    }
}
