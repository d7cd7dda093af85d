package ui;

import android.os.Handler;

/** Owner of a receiver whose work runs on the owner's handler. */
public final class ReceiverOwner {
    public final Handler handler;
    public int refreshCount;
    public long lastRefreshUptimeMs;

    public ReceiverOwner(Handler handler) {
        this.handler = handler;
    }
}
