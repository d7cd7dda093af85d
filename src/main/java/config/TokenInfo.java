/*
 * Immutable value: both fields are final and set once by the constructor, and each accessor
 * returns its field unchanged.
 */
package config;

/** An access token and when it expires. */
public final class TokenInfo {
    public final String token;
    public final long expireTime;

    public TokenInfo(String token, long expireTime) {
        this.token = token;
        this.expireTime = expireTime;
    }

    public String token() {
        return token;
    }

    public long expireTime() {
        return expireTime;
    }
}
