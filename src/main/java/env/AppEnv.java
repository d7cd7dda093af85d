package env;

import app.context.AppContextProvider;

/** The same application context and app id under the name the analytics code uses. */
public class AppEnv extends AppContextProvider {
}
