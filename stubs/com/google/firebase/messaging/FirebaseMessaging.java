// Stand-in for Firebase Cloud Messaging: holds the app context, hands out a local token and runs delayed tasks on the main looper.
package com.google.firebase.messaging;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class FirebaseMessaging {
    public final Context b;
    public String token;

    public FirebaseMessaging(Context context) {
        this.b = context;
    }

    public static FirebaseMessaging instance;
    public boolean autoInitEnabled = true;

    /** The one instance; made without a context when none was made before. */
    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging(null);
        }
        return instance;
    }

    /** Sets whether messaging starts on its own. */
    public void h(boolean enabled) {
        autoInitEnabled = enabled;
    }

    /** Runs the task after delaySeconds on the main looper. */
    public static void b(Runnable task, long delaySeconds) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delaySeconds * 1000);
    }

    /** The registration token, made on first use. */
    public synchronized String c() {
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        return token;
    }
}
