package ph;

import android.content.Context;

import java.util.HashMap;

/** Arguments of "MessagingBackground#onMessage": the user's Dart callback handle and the message map. */
public final class d_2 extends HashMap<String, Object> {
    public d_2(app.camera.MessagingDeviceHandler handler, HashMap message) {
        put("userCallbackHandle", app.context.AppContextProvider.context()
                .getSharedPreferences("io.flutter.firebase.messaging.callback", Context.MODE_PRIVATE)
                .getLong("user_callback_handle", 0L));
        put("message", message);
    }
}
