/*
 * Holds the login screen's progress bar view in a public mutable field.
 */
package login;

import android.view.View;

public final class LoginScreen {
    public View progressBar;
}
