// Stand-in for FlutterFire core's plugin registry: plugin constants registered per channel, handed out per app.
package io.flutter.plugins.firebase.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

import g9.FirebaseAppInfo;

public final class FlutterFirebasePluginRegistry {
    public static final Map<String, Object> pluginConstants = new HashMap<>();

    /** The constants of every registered plugin, by channel name. */
    public static Task<Map<String, Object>> getPluginConstantsForFirebaseApp(FirebaseAppInfo app) {
        synchronized (pluginConstants) {
            return Tasks.forResult(new HashMap<>(pluginConstants));
        }
    }
}
