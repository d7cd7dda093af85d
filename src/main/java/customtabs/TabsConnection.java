/*
 * Tracks the custom-tabs binder through ServiceConnection callbacks.
 */
package customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

/** Keeps the custom-tabs service binder while bound. */
public class TabsConnection implements ServiceConnection {
    public Context appContext;
    public IBinder service;

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // service is non-null only between the connected and disconnected callbacks; appContext is
        // not assigned in this class.
        service = binder;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        service = null;
    }
}
