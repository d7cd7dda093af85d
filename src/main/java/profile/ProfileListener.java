/*
 * Callback notified, without arguments, when the profile changes.
 */
package profile;

public interface ProfileListener {
    void onProfileChanged();
}
