package oh;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseAppPlugin {
    public static final String[] OPTION_KEYS = {"apiKey", "appId", "messagingSenderId", "projectId", "databaseURL", "storageBucket", "trackingId"};

    /** The options the Dart side knows, in its order; missing ones are null. */
    public static Map<String, Object> convertOptions(Map<String, String> options) {
        Map<String, Object> converted = new LinkedHashMap<>();
        for (String key : OPTION_KEYS) {
            converted.put(key, options.get(key));
        }
        return converted;
    }
}
