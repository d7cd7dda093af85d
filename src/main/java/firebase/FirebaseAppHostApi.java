package firebase;

/** The Firebase app host calls; the handler's code n calls the n-th method. */
public interface FirebaseAppHostApi {
    void setAutomaticDataCollectionEnabled(String appName, Boolean enabled);

    void setAutomaticResourceManagementEnabled(String appName, Boolean enabled);

    void delete(String appName);
}
