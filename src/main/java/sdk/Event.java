package sdk;

import org.json.JSONException;
import org.json.JSONObject;

/** One recorded event: its name, time (ms since the epoch, as text) and JSON properties. */
public class Event {
    public String event;
    public String timestamp;
    public String properties;

    public Event(String event, String timestamp, String properties) {
        this.event = event;
        this.timestamp = timestamp;
        this.properties = properties;
    }

    /** Throws JSONException when the properties are not a JSON object. */
    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("event", event).put("eventtime", timestamp).put("properties", new JSONObject(properties));
    }
}
