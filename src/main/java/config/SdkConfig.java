package config;

/** The SDK's settings: the app id and the current token (null until signed in). */
public final class SdkConfig {
    private static SdkConfig instance;
    public static String appId;
    public TokenInfo tokenInfo;

    public static synchronized SdkConfig get() {
        if (instance == null) {
            instance = new SdkConfig();
        }
        return instance;
    }

    public TokenInfo token() {
        return tokenInfo;
    }

    public static String getAppId() {
        return appId;
    }
}
