package ph;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.HashMap;
import java.util.Map;

import g9.FirebaseAppInfo;
import qh.FirebaseMessagingPlugin;

/** A plugin's answer about one instance: its values by name. */
public class FirebaseInstanceResult {
    public final Object plugin;
    public final Map<String, Object> values = new HashMap<>();

    /** The app's name and data-collection flag. */
    public FirebaseInstanceResult(FirebaseInstancePlugin plugin, FirebaseAppInfo app) {
        this.plugin = plugin;
        values.put("name", app.name);
        values.put("isAutomaticDataCollectionEnabled", app.isAutomaticDataCollectionEnabled());
    }

    /** The messaging auto-init flag. */
    public FirebaseInstanceResult(FirebaseMessagingPlugin plugin, FirebaseMessaging messaging) {
        this.plugin = plugin;
        values.put("isAutoInitEnabled", messaging.autoInitEnabled);
    }
}
