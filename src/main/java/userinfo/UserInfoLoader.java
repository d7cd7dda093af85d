/*
 * Fetches the user's id record for an access token over HTTP on a new thread and reports the
 * outcome through the callback. For status 200 it calls onSuccess with the parsed JSON body. For
 * any other status or any exception it calls onFailure with a message.
 */
package userinfo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import login.UserInfoCallback;

import org.json.JSONObject;

/** Loads the user's id for an access token on a background thread. */
public final class UserInfoLoader {
    /** The token is appended, URL-encoded. */
    public static String endpoint = "https://graph.facebook.com/me?fields=id&access_token=";

    public static void load(UserInfoCallback callback, String accessToken) {
        new Thread(() -> {
            try {
                // The token is URL-encoded so that reserved characters cannot break the query
                // string.
                HttpURLConnection connection = (HttpURLConnection) new URL(endpoint + URLEncoder.encode(accessToken, "UTF-8")).openConnection();
                try {
                    int code = connection.getResponseCode();
                    // A non-200 status fails with a message such as HTTP 401, and the body is not
                    // read.
                    if (code != 200) {
                        callback.onFailure("HTTP " + code);
                        return;
                    }
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    try (InputStream in = connection.getInputStream()) {
                        byte[] buffer = new byte[4096];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            body.write(buffer, 0, n);
                        }
                    }
                    // Both callbacks run on the worker thread, not on the caller's thread.
                    callback.onSuccess(new JSONObject(body.toString("UTF-8")));
                } finally {
                    // Disconnect also runs on the early non-200 return.
                    connection.disconnect();
                }
            } catch (Exception e) {
                // String.valueOf turns a null message into the text null. An exception thrown by
                // onSuccess also lands here, so onFailure can follow it.
                callback.onFailure(String.valueOf(e.getMessage()));
            }
        }).start();
    }
}
