package common;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Seven header slots whose meaning depends on kind. 1 (device): appId android id, sessionKey
 * install id, requestId device tag, sign device note, tag UDID, timestamp SN, serviceId IMEI.
 * 2 (request): appId, sessionKey encrypted session key, tag, requestId upload id, serviceId,
 * timestamp, sign.
 */
public class HeaderFields {
    public int kind;
    public String appId;
    public String sessionKey;
    public String timestamp;
    public String serviceId;
    public String tag;
    public String sign;
    public String requestId;

    public HeaderFields(int kind) {
        this.kind = kind;
    }

    /** Unset slots are left out. */
    public JSONObject toJson() throws JSONException {
        boolean device = kind == 1;
        JSONObject json = new JSONObject();
        json.put(device ? "androidid" : "appid", appId);
        json.put(device ? "upid" : "session_key", sessionKey);
        json.put(device ? "sn" : "timestamp", timestamp);
        json.put(device ? "imei" : "servicetag", serviceId);
        json.put(device ? "udid" : "tag", tag);
        json.put(device ? "device_note" : "sign", sign);
        json.put(device ? "device_tag" : "requestid", requestId);
        return json;
    }
}
