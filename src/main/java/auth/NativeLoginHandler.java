/*
 * Handles a login answered by the native app: checkResult validates the extras first, then
 * handleSuccess or handleError records the outcome in the fields.
 */
package auth;

import android.os.Bundle;

import app.auth.PkceException;
import login.LoginRequest;
import sdk.RequestError;
import sdk.ServiceErrorException;

/** Login through the native app: its extras carry a token or a service error. */
public class NativeLoginHandler {
    public String accessToken;
    public String errorType;
    public String errorMessage;
    public String errorCode;

    public void checkResult(Bundle extras, LoginRequest request) {
        String code = extras.getString("error_code");
        // An error_code outranks everything, and is thrown even when a token is also present.
        if (code != null) {
            // error_code must be a decimal int, or parseInt throws NumberFormatException instead
            // of the service error.
            throw new ServiceErrorException(new RequestError(extras.getString("error_type"), Integer.parseInt(code), extras.getString("error_message")));
        }
        if (extras.getString("access_token") == null) {
            throw new PkceException("Login result has no access token");
        }
    }

    public void handleSuccess(Bundle extras, LoginRequest request) {
        accessToken = extras.getString("access_token");
    }

    public void handleError(LoginRequest request, String errorType, String errorMessage, String errorCode) {
        // Cleared so an earlier token does not remain beside the new error.
        accessToken = null;
        this.errorType = errorType;
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
    }
}
