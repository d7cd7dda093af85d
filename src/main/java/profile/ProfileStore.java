package profile;

/** Holds the current profile; with writeToCache it is also kept as the cached profile. */
public final class ProfileStore {
    public static final Companion Companion = new Companion();

    public UserProfile currentProfile;
    public UserProfile cachedProfile;

    public void setProfile(UserProfile profile, boolean writeToCache) {
        currentProfile = profile;
        if (writeToCache) {
            cachedProfile = profile;
        }
    }

    public static final class Companion {
        private ProfileStore instance;

        public synchronized ProfileStore getInstance() {
            if (instance == null) {
                instance = new ProfileStore();
            }
            return instance;
        }
    }
}
