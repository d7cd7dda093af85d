package firebase;

import java.util.List;
import java.util.Map;

/** The Firebase core host calls; the handler's code n calls the n-th method. */
public interface FirebaseCoreApi {
    Map initializeApp(String appName, Map initializeAppRequest);

    List initializeCore();

    Map optionsFromResource();
}
