package runnables;

import android.os.SystemClock;

import ui.ReceiverOwner;

/** Work for a receiver owner, chosen by kind; kind 13 records a refresh of the owner. */
public final class OwnerTask implements Runnable {
    public final ReceiverOwner owner;
    public final int kind;

    public OwnerTask(ReceiverOwner owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                owner.refreshCount++;
                owner.lastRefreshUptimeMs = SystemClock.uptimeMillis();
                return;
        }
    }
}
