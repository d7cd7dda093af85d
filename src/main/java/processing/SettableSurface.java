package processing;

import concurrent.PendingFuture;

/** A surface that is set later; its future completes with it. */
public class SettableSurface {
    public PendingFuture surfaceFuture = new PendingFuture();

    public PendingFuture getSurfaceFuture() {
        return surfaceFuture;
    }
}
