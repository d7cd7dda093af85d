package plugin.tasks;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Messaging intent service body: keeps new tokens and received messages. */
public class DialogItemHolder {
    public String token;
    public final List<Bundle> messages = new ArrayList<>();

    /** A NEW_TOKEN intent stores its "token" extra, a RECEIVE intent adds its extras to messages; other actions are ignored. */
    public void handleIntent(Intent intent) {
        String action = intent.getAction();
        if ("com.google.firebase.messaging.NEW_TOKEN".equals(action)) {
            token = intent.getStringExtra("token");
        } else if ("com.google.android.c2dm.intent.RECEIVE".equals(action)) {
            Bundle extras = intent.getExtras();
            messages.add(extras == null ? new Bundle() : extras);
        }
    }
}
