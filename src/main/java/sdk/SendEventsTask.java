/*
 * Sends one upload batch and then settles where its events live. Success removes the backup entry
 * keyed by tag, type and upload id. Any other outcome passes the same events to StoreEventsTask,
 * which appends them to the stored list and removes that backup as well.
 */
package sdk;

import app.support.CommonUtils;

import env.AppEnv;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import prefs.SharedStore;

/**
 * POSTs the compressed body to url. On 200 the batch's backup copy is dropped; on any other
 * status or a failed exchange the events are stored to be sent later.
 */
public class SendEventsTask implements Runnable {
    public byte[] body;
    public String url;
    public String tag;
    public String type;
    public String uploadId;
    public List<Event> events;

    public SendEventsTask(byte[] body, String url, String tag, String type, String uploadId, List<Event> events) {
        this.body = body;
        this.url = url;
        this.tag = tag;
        this.type = type;
        this.uploadId = uploadId;
        this.events = events;
    }

    @Override
    public void run() {
        int responseCode;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            // The body must already be deflate-compressed; this header only labels it, and nothing
            // here compresses it.
            connection.setRequestProperty("Content-Encoding", "deflate");
            connection.setRequestProperty("App-Id", AppEnv.getAppId());
            // The upload id is sent as Request-Id and also names the backup entry, which links the
            // request to its stored copy.
            connection.setRequestProperty("Request-Id", uploadId);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            responseCode = connection.getResponseCode();
            connection.disconnect();
        } catch (IOException e) {
            // -1 marks a failed exchange so that it takes the same store-for-later path as a
            // non-200 status.
            responseCode = -1;
        }
        if (responseCode == 200) {
            SharedStore.remove(AppEnv.getContext(), "backup_event", CommonUtils.joinTagWithId(tag, type, uploadId));
        } else {
            // Runs on this same thread instead of being queued.
            new StoreEventsTask(tag, uploadId, type, events).run();
        }
    }
}
