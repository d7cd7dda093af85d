package oh;

import java.util.Map;

/** What the Dart side gets for one app. */
public class FirebaseAppResult {
    public String name;
    public Map<String, Object> options;
    public Boolean dataCollectionEnabled;
    public Map<String, Object> pluginConstants;
}
