/*
 * Links a progress host to its login screen through a final owner reference.
 */
package login;

public final class ProgressHost {
    public final LoginScreen owner;

    public ProgressHost(LoginScreen owner) {
        this.owner = owner;
    }
}
