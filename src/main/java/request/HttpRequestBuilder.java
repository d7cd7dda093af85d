package request;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import util.HeaderMap;

/** An HTTP request being built: url, method, body with its content type, headers and extras. */
public class HttpRequestBuilder {
    public String url;
    public String method;
    public String contentType;
    public byte[] content;
    public HeaderMap headers = new HeaderMap(0);
    public Map<String, String> extras;

    public String url() {
        return url;
    }

    /** Adds or replaces a header; a null name or value throws NPE, characters HTTP forbids throw IAE. */
    public HttpRequestBuilder addHeader(String name, String value) {
        qj.p_2.a(name);
        qj.p_2.b(value, name);
        ((HashMap) headers.map).put(name, value);
        return this;
    }

    public HttpRequestBuilder newBuilder() {
        return copy();
    }

    public HttpRequestBuilder build() {
        return copy();
    }

    private HttpRequestBuilder copy() {
        HttpRequestBuilder copy = new HttpRequestBuilder();
        copy.url = url;
        copy.method = method;
        copy.contentType = contentType;
        copy.content = content;
        ((HashMap) copy.headers.map).putAll((HashMap) headers.map);
        copy.extras = extras == null ? null : new TreeMap<>(extras);
        return copy;
    }
}
