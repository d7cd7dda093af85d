/*
 * One shared instance holds the session key record, with itself as the record's owner.
 */
package sdk;

public class WorkKeyManager {
    public static final WorkKeyManager INSTANCE = new WorkKeyManager();

    public WorkKey workKey = new WorkKey(this);
}
