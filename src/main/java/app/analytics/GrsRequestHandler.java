package app.analytics;

import app.support.HelperUtils;

import grsrequest.GrsRequestContext;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import result.GrsResponse;

import store.GrsCache;

/** Asks the route server for a service's URLs and keeps the answer in the given cache. */
public class GrsRequestHandler {
    public String serverUrl;

    public GrsRequestHandler(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    /**
     * Posts {"services":[name]} and returns the body. The body is stored under the request's
     * parameters key. A failed exchange or a status other than 200 gives a cache-fallback response.
     */
    public GrsResponse request(GrsRequestContext requestContext, String serviceName, GrsCache cache) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            byte[] query = new JSONObject().put("services", new JSONArray().put(serviceName)).toString().getBytes("UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(query);
            }
            if (connection.getResponseCode() != 200) {
                connection.disconnect();
                return new GrsResponse("", true);
            }
            String body = HelperUtils.readFully(connection.getInputStream());
            connection.disconnect();
            cache.put(requestContext.baseInfo.getGrsParasKey(true, true, requestContext.context), body);
            return new GrsResponse(body, false);
        } catch (IOException | JSONException e) {
            return new GrsResponse("", true);
        }
    }

    /** Runs request on its own thread. */
    public void refresh(GrsRequestContext requestContext, Object callback, String serviceName, GrsCache cache) {
        new Thread(() -> request(requestContext, serviceName, cache)).start();
    }
}
