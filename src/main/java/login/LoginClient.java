package login;

import android.os.Bundle;

/** Tries the login handlers in turn; the login ends with a result bundle or an error. */
public final class LoginClient {
    public ProgressHost progressHost;
    public int handlerCount;
    public int handlerIndex;
    public Bundle result;
    public String error;

    public LoginClient(ProgressHost progressHost, int handlerCount) {
        this.progressHost = progressHost;
        this.handlerCount = handlerCount;
    }

    /** Moves on to the next handler; when none is left the login fails. */
    public void tryNextHandler() {
        handlerIndex++;
        if (handlerIndex >= handlerCount) {
            error = "Login attempt failed.";
        }
    }

    public void complete(Bundle result) {
        this.result = result;
    }

    public void fail(String error) {
        this.error = error;
    }
}
