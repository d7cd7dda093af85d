package sdk;

/** The session key, its RSA-encrypted form and when it was made (0: never). */
public class WorkKey {
    public long createdAt;
    public String key;
    public String encryptedKey;
    public Object owner;

    public WorkKey(Object owner) {
        this.owner = owner;
    }
}
