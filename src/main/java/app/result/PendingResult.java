/*
 * Takes one reply for a call, keeping either the result or an error code and message, and rejects
 * any second reply.
 */
package app.result;

import app.reply.ReplyCallback;

/** A call's answer, waiting to be given once: a result or an error. */
public class PendingResult implements ReplyCallback {
    public boolean answered;
    public Object result;
    public String errorCode;
    public String errorMessage;

    @Override
    public synchronized void success(Object result) {
        // Checked under the object's lock, so of two racing replies only one passes and the other
        // gets IllegalStateException.
        if (answered) {
            throw new IllegalStateException("Reply already submitted");
        }
        answered = true;
        this.result = result;
    }

    @Override
    public synchronized void error(String code, String message, Object details) {
        if (answered) {
            throw new IllegalStateException("Reply already submitted");
        }
        answered = true;
        errorCode = code;
        // details is dropped; only code and message are kept.
        errorMessage = message;
    }

    @Override
    public void reply(Object result) {
        // Delegates to success, so it shares the one-reply rule.
        success(result);
    }
}
