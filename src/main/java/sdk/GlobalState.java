package sdk;

/** Values kept in memory once loaded from preferences or fetched. */
public class GlobalState {
    public String publicKeyVersion;
    public String maintPublicKey;
    public String operPublicKey;
    public String keyTimeInterval;
    public String keyTimeLast;
    public String appId;
    public String appVersion;
    public String channel;
    public String mcc;
    public String mnc;
}
