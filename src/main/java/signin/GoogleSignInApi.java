package signin;

import java.util.List;
import java.util.Map;

/**
 * The sign-in calls; the handler's code n calls the n-th method.
 */
public interface GoogleSignInApi {
    void init(Map params);

    Map signInSilently();

    Map signIn();

    String getAccessToken(String email, Boolean shouldRecoverAuth);

    void signOut();

    void disconnect();

    Boolean isSignedIn();

    void clearAuthCache(String token);

    Boolean requestScopes(List scopes);
}
