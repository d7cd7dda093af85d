package http;

/** A request's path and query (query may be null). */
public class Request {
    public final String path;
    public final String query;

    public Request(String path, String query) {
        this.path = path;
        this.query = query;
    }

    public String getPath() {
        return path;
    }

    public String getQuery() {
        return query;
    }
}
