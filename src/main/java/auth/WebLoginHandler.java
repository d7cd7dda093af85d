/*
 * checkResult rejects the dialog's values on an error or when both token and code are missing;
 * completeLogin then stores a token or the failure.
 */
package auth;

import android.os.Bundle;

import app.auth.PkceException;
import login.LoginRequest;

/** Login through the web dialog: checks the dialog's values, then completes with a token or an error. */
public class WebLoginHandler {
    public String accessToken;
    public Exception failure;

    public void checkResult(Bundle values, LoginRequest request) {
        String error = values.getString("error");
        if (error != null) {
            String description = values.getString("error_description");
            // The description wins; with only error set, e.g. error=access_denied, the message is
            // access_denied.
            throw new PkceException(description != null ? description : error);
        }
        if (values.getString("access_token") == null && values.getString("code") == null) {
            throw new PkceException("Authorization response has no token or code");
        }
    }

    public void completeLogin(LoginRequest request, Bundle values, PkceException error) {
        if (values != null) {
            // Falls back to code, so the field may hold an authorization code rather than a token.
            accessToken = values.getString("access_token") != null ? values.getString("access_token") : values.getString("code");
            failure = null;
        } else {
            // null values means failure: the token is cleared and the given error, possibly null,
            // is kept.
            accessToken = null;
            failure = error;
        }
    }
}
