package request;

import android.support.v4.media.d_2;

import common.HeaderFields;

import crypto.SpCipher;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sdk.Event;

/** One upload: request, device and app headers, an extra text and the events, sealed with the session key. */
public class UploadBody {
    public String key;
    public HeaderFields header;
    public HeaderFields deviceHeader;
    public d_2 appHeader;
    public String extra = "";
    public List<Event> events;

    public UploadBody(String key) {
        this.key = key;
    }

    /**
     * The events go as one JSON array, AES-GCM sealed with the session key's bytes (SpCipher.seal).
     * An event whose properties are not a JSON object goes with them as text.
     */
    public JSONObject toJson() throws JSONException {
        JSONArray eventArray = new JSONArray();
        for (Event event : events) {
            try {
                eventArray.put(event.toJson());
            } catch (JSONException e) {
                eventArray.put(new JSONObject().put("event", event.event).put("eventtime", event.timestamp).put("properties", event.properties));
            }
        }
        JSONObject app = new JSONObject().put("appid", appHeader.b).put("version", appHeader.c).put("package", appHeader.d)
                .put("channel", appHeader.e).put("app_tag", appHeader.f).put("mcc", appHeader.g).put("mnc", appHeader.h).put("rom_ver", appHeader.i);
        return new JSONObject().put("header", header.toJson()).put("device", deviceHeader.toJson()).put("app", app).put("extra", extra)
                .put("events", SpCipher.seal(key.getBytes(StandardCharsets.UTF_8), eventArray.toString()));
    }
}
