// Stand-in for HMS Network Kit's entry point: init keeps the application context and reports the result.
package com.huawei.hms.network;

import android.content.Context;

public final class NetworkKit {
    public static Context context;

    /** A null context fails; otherwise the kit keeps it and reports success to the callback. */
    public static void init(Context ctx, Callback callback) {
        if (ctx == null) {
            throw new IllegalArgumentException("context == null");
        }
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        callback.onResult(true);
    }

    /** Told whether the kit came up. */
    public abstract static class Callback {
        public boolean status;

        public void onResult(boolean status) {
            this.status = status;
        }
    }
}
