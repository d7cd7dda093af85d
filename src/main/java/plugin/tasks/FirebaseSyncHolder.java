/*
 * Runs the messaging token sync only when the device has a connected active network. Otherwise it
 * hands itself to a MultiReceiver that registers for connectivity changes, and it returns without
 * syncing.
 */
package plugin.tasks;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.firebase.messaging.FirebaseMessaging;

import app.compat.wrapper.MultiReceiver;

/** The background token sync: runs when online, otherwise waits for connectivity. */
public final class FirebaseSyncHolder implements Runnable {
    public final FirebaseMessaging messaging;

    public FirebaseSyncHolder(FirebaseMessaging messaging) {
        this.messaging = messaging;
    }

    public boolean isConnected() {
        // A missing ConnectivityManager, or no active network, counts as offline.
        ConnectivityManager manager = (ConnectivityManager) messaging.b.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    @Override
    public void run() {
        if (!isConnected()) {
            // The receiver is given this Runnable, and the sync does not run on this call.
            new MultiReceiver(this).registerConnectivityReceiver();
            return;
        }
        messaging.c();
    }
}
