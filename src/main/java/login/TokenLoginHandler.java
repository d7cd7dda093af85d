package login;

import android.os.Bundle;

import java.util.ArrayList;

import platform.ServiceClient;

/** Finishes a login from the token bundle the platform service returned. */
public class TokenLoginHandler {
    public ServiceClient client;
    public final LoginClient loginClient;
    public final Bundle loggingExtras = new Bundle();

    public TokenLoginHandler(LoginClient loginClient, ServiceClient client) {
        this.loginClient = loginClient;
        this.client = client;
    }

    public LoginClient getLoginClient() {
        return loginClient;
    }

    /** Completes the login with the token, user id and the requested permissions. */
    public void complete(Bundle values, LoginRequest request) {
        Bundle result = new Bundle();
        result.putString("access_token", values.getString("com.facebook.platform.extra.ACCESS_TOKEN"));
        result.putString("user_id", values.getString("com.facebook.platform.extra.USER_ID"));
        ArrayList<String> permissions = values.getStringArrayList("com.facebook.platform.extra.PERMISSIONS");
        result.putStringArrayList("permissions", permissions != null ? permissions : new ArrayList<>(request.permissions));
        loginClient.complete(result);
    }

    /** The value comes first, then its key (TaskDispatcher.java:242). */
    public void addLoggingExtra(String value, String key) {
        loggingExtras.putString(key, value);
    }
}
