package jobs;

import android.app.NotificationManager;
import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;

import app.support.CommonUtils;

/**
 * Makes Play services the app's notification delegate when enabled, or drops it as delegate when
 * not; then marks proxy notifications initialized and completes the source.
 */
public class RetentionTask implements Runnable {
    public final Context context;
    public final boolean enabled;
    public final TaskCompletionSource source;

    public RetentionTask(Context context, boolean enabled, TaskCompletionSource source) {
        this.context = context;
        this.enabled = enabled;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            if (enabled) {
                manager.setNotificationDelegate("com.google.android.gms");
            } else if ("com.google.android.gms".equals(manager.getNotificationDelegate())) {
                manager.setNotificationDelegate(null);
            }
            CommonUtils.getFcmPreferences(context).edit().putBoolean("proxy_notification_initialized", true).apply();
        } finally {
            source.setResult(null);
        }
    }
}
