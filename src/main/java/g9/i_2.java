/*
 * Flattens a push message's Bundle into a HashMap of fixed keys, plus a nested "data" map of the
 * remaining custom keys.
 */
package g9;

import android.os.Bundle;

import java.util.HashMap;

/** Converts push messages to the maps sent to Dart. */
public final class i_2 {
    /** Message fields under the keys Dart reads; keys outside google.*, gcm.*, from, message_type and collapse_key form "data". */
    public static HashMap E(qa.x_2 message) {
        Bundle bundle = message.a;
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> data = new HashMap<>();
        String messageId = bundle.getString("google.message_id");
        // Falls back to the unprefixed "message_id" key when the google-prefixed one is absent.
        map.put("messageId", messageId != null ? messageId : bundle.getString("message_id"));
        map.put("from", bundle.getString("from"));
        map.put("collapseKey", bundle.getString("collapse_key"));
        map.put("messageType", bundle.getString("message_type"));
        map.put("senderId", bundle.getString("google.c.sender.id"));
        Object sentTime = bundle.get("google.sent_time");
        // A missing time or ttl gives 0, and google.ttl "60" gives 60; text that is not a decimal
        // number makes parsing throw NumberFormatException.
        map.put("sentTime", sentTime == null ? 0L : Long.parseLong(String.valueOf(sentTime)));
        Object ttl = bundle.get("google.ttl");
        map.put("ttl", ttl == null ? 0 : Integer.parseInt(String.valueOf(ttl)));
        for (String key : bundle.keySet()) {
            // Example: keys google.ttl, from and score put only score into data.
            if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                    && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, bundle.get(key));
            }
        }
        map.put("data", data);
        return map;
    }
}
