// Stand-in for Play services' cloud-messaging Rpc: the call to the messaging service that tells it whether to keep proxied notifications.
package com.google.android.gms.cloudmessaging;

import android.content.Context;

import com.google.android.gms.tasks.Task;

public class Rpc {
    public final Context context;

    public Rpc(Context context) {
        this.context = context;
    }

    /** Without a Play services host there is nothing to tell, so the returned task completes at once. */
    public Task<Void> setRetainProxiedNotifications(boolean retain) {
        Task<Void> task = new Task<>();
        task.setResult(null);
        return task;
    }
}
