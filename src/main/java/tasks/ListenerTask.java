/*
 * A Runnable that calls one notification method on a listener whose type is chosen by kind.
 */
package tasks;

import profile.ProfileListener;

/** Notifies a listener, chosen by kind: 0 a ProfileListener, 2 an encoder InputListener. */
public final class ListenerTask implements Runnable {
    public final Object listener;
    public final int kind;

    public ListenerTask(Object listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only kind 2 goes to the encoder listener. Every other kind, not just 0, is cast to
        // ProfileListener, so a mismatched listener throws ClassCastException.
        switch (kind) {
            case 2:
                ((encoder.InputListener) listener).onInputReady();
                return;
            default:
                ((ProfileListener) listener).onProfileChanged();
                return;
        }
    }
}
