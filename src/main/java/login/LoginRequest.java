/*
 * Carries the permissions a login asked for; TokenLoginHandler falls back to them when the token
 * result lists none.
 */
package login;

import java.util.Set;

public class LoginRequest {
    public Set<String> permissions;

    public LoginRequest(Set<String> permissions) {
        this.permissions = permissions;
    }
}
