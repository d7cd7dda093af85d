/*
 * Declares success, error and reply callbacks for delivering a result or an error code.
 */
package app.reply;

public interface ReplyCallback {
    void success(Object result);

    void error(String code, String message, Object details);

    void reply(Object result);
}
