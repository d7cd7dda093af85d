package runnables;

import android.os.SystemClock;

import ui.ReceiverOwner;

/** Kind 13 work for a receiver owner: records a refresh of the owner. */
public final class OwnerTask implements Runnable {
    public final ReceiverOwner owner;
    public final int kind;

    public OwnerTask(ReceiverOwner owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        owner.refreshCount++;
        owner.lastRefreshUptimeMs = SystemClock.uptimeMillis();
    }
}
