/*
 * Runs one HTTP request synchronously over HttpURLConnection with the client's timeouts. It copies
 * the method, headers and any body from the request, then collects the status, the response
 * headers as flat name/value pairs and a body stream into a response.
 */
package qj;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** One call of a request on a client. */
public final class a0_2 {
    public final w_2 a;
    public final c0_2 b;
    public final boolean d;

    public a0_2(w_2 a, c0_2 b, boolean d) {
        this.a = a;
        this.b = b;
        this.d = d;
    }

    public static a0_2 e(w_2 client, c0_2 request, boolean forWebSocket) {
        return new a0_2(client, request, forWebSocket);
    }

    /** Executes the call; the body stream stays open for the caller. */
    public g0_2 c() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(b.a.i).openConnection();
        connection.setConnectTimeout(a.connectTimeout);
        connection.setReadTimeout(a.readTimeout);
        connection.setRequestMethod(b.b);
        // Headers are stored flat as name, value, name, value, so the index steps by two and i + 1
        // is the value.
        for (int i = 0; i < b.c.a.length; i += 2) {
            connection.addRequestProperty(b.c.a[i], b.c.a[i + 1]);
        }
        if (b.d != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", b.d.a.a);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(b.d.b.a);
            }
        }
        // getResponseCode sends the request if it has not gone yet, and blocks until the status
        // line arrives.
        int code = connection.getResponseCode();
        List<String> headers = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
            // HttpURLConnection files the status line under a null key, so skipping it keeps only
            // real headers.
            if (entry.getKey() != null) {
                for (String value : entry.getValue()) {
                    headers.add(entry.getKey());
                    headers.add(value);
                }
            }
        }
        // A status of 400 or more delivers its body on the error stream, because getInputStream
        // throws for it. That stream can be null, for example when there is no body, and then the
        // response body is null.
        InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
        String contentType = connection.getContentType();
        // Kind 0 means no content type was reported and 1 means one was.
        i0_2 body = in == null ? null : new h0_2(contentType == null ? 0 : 1, contentType, new ak.i_2(in));
        return new g0_2(b, code, new p_2(headers.toArray(new String[0])), body);
    }
}
