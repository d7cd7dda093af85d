/*
 * Callback interface whose one method receives a reply object on removal.
 */
package channel;

public interface ConfigReply {
    void onConfigRemoved(Object reply);
}
