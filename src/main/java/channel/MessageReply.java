/*
 * Single-method interface that receives a reply object through handleReply.
 */
package channel;

public interface MessageReply {
    void handleReply(Object reply);
}
