/*
 * Holds one Firebase app's name, options and data-collection flag, plus a deleted flag that guards
 * later use.
 */
package g9;

import java.util.Map;

/** A Firebase app: name, options and data-collection flag; unusable once deleted. */
public class FirebaseAppInfo {
    public final String name;
    public final Map<String, String> options;
    public boolean automaticDataCollectionEnabled;
    public boolean deleted;

    public FirebaseAppInfo(String name, Map<String, String> options, boolean automaticDataCollectionEnabled) {
        this.name = name;
        this.options = options;
        this.automaticDataCollectionEnabled = automaticDataCollectionEnabled;
    }

    /**
     * Throws IllegalStateException once deleted is set; the constructor leaves it false, so a new
     * instance passes.
     */
    public void ensureNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    public boolean isAutomaticDataCollectionEnabled() {
        return automaticDataCollectionEnabled;
    }
}
