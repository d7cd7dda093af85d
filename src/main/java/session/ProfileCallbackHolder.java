/*
 * Wraps a single profile listener that is set once at construction.
 */
package session;

import profile.ProfileListener;

public final class ProfileCallbackHolder {
    public final ProfileListener listener;

    public ProfileCallbackHolder(ProfileListener listener) {
        this.listener = listener;
    }
}
