package sdk;

import android.content.Context;

import env.AppEnv;

import java.util.UUID;

import prefs.SharedStore;

public class DeviceInfo {
    public static DeviceInfo instance;

    public Context context;

    public DeviceInfo(Context context) {
        this.context = context;
    }

    /** Made on the first call with the app's context. */
    public static synchronized DeviceInfo getInstance() {
        if (instance == null) {
            instance = new DeviceInfo(AppEnv.getContext());
        }
        return instance;
    }

    /** When enabled, the install's id: 32 hex chars made once and kept in "global_v2"; otherwise "". */
    public String resolveId(boolean enabled) {
        if (!enabled) {
            return "";
        }
        String id = SharedStore.get(context, "global_v2", "uuid");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "");
            SharedStore.put(context, "global_v2", "uuid", id);
        }
        return id;
    }
}
