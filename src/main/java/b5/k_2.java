package b5;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** Event logger support; k0 gives the anonymous device id, made and stored on first use. */
public class k_2 {
    public static final k_2 b = new k_2();

    public synchronized String k0(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("app.events.device", Context.MODE_PRIVATE);
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = "XZ" + UUID.randomUUID();
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }
}
