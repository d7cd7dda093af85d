/*
 * Finishes a login once user info has loaded. onSuccess reads the id from the JSON, stores it in
 * the shared bundle under the platform user-id extra, and hands the bundle and the request to the
 * handler's complete. A missing id, like any reported failure, goes through the handler's login
 * client instead.
 */
package login;

import android.os.Bundle;

import org.json.JSONObject;

/** Puts the loaded user id into the bundle and completes the login, or fails it. */
public final class UserInfoCallback {
    public final Bundle bundle;
    public final TokenLoginHandler handler;
    public final LoginRequest request;

    public UserInfoCallback(Bundle bundle, TokenLoginHandler handler, LoginRequest request) {
        this.bundle = bundle;
        this.handler = handler;
        this.request = request;
    }

    public void onSuccess(JSONObject userInfo) {
        // optString with a null fallback returns null when "id" is absent, which routes to
        // onFailure rather than completing without an id.
        String userId = userInfo.optString("id", null);
        if (userId == null) {
            onFailure("No user id in user info");
            return;
        }
        // The bundle is changed in place, so the caller's own bundle carries the id afterwards.
        bundle.putString("com.facebook.platform.extra.USER_ID", userId);
        handler.complete(bundle, request);
    }

    public void onFailure(String message) {
        handler.getLoginClient().fail("Caught exception: " + message);
    }
}
