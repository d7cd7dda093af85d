package app.encoding;

import com.google.gson.Gson;

/**
 * Encodes a value's fields as JSON text.
 */
public class JsonEncoder {
    public final Gson gson = new Gson();

    public String encode(Object value) {
        return gson.toJson(value);
    }
}
