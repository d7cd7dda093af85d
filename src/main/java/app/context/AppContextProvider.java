/*
 * Static holder of the application context and app id. All getters return null until init runs.
 */
package app.context;

import android.content.Context;

/** The application context and app id, set once at start-up. */
public class AppContextProvider {
    public static Context context;
    public static String appId;

    public static void init(Context appContext, String id) {
        // Prefers the application context, so a short-lived context is not held statically. It
        // keeps the given context when the application context is null.
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
        appId = id;
    }

    public static Context getContext() {
        return context;
    }

    public static Context context() {
        return context;
    }

    public static String getAppId() {
        return appId;
    }
}
