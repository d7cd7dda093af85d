/*
 * Decodes a channel message as an argument list, calls the FirebaseAppHostApi method chosen by
 * code, and replies once. Every method here returns void, so success replies with a one-element
 * list holding null.
 */
package firebase;

import channels.BasicMessageChannel;

import java.util.ArrayList;
import java.util.List;

/**
 * The channel handler of one FirebaseAppHostApi method: code picks the method; the reply is [result], or the
 * error list when the call throws.
 */
public final class FirebaseAppHostHandler implements BasicMessageChannel.MessageHandler {
    public final FirebaseAppHostApi api;
    public final int code;

    public FirebaseAppHostHandler(FirebaseAppHostApi api, int code) {
        this.api = api;
        this.code = code;
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply reply) {
        // The cast sits outside the try, so a non-list message throws to the caller without a
        // reply.
        List args = (List) message;
        List wrapped = new ArrayList();
        try {
            Object result = null;
            // Codes 0 and 1 take an app name and a Boolean, code 2 only a name; code 2 with ["a"]
            // calls delete("a") and replies [null].
            switch (code) {
                case 0:
                    api.setAutomaticDataCollectionEnabled((String) args.get(0), (Boolean) args.get(1));
                    break;
                case 1:
                    api.setAutomaticResourceManagementEnabled((String) args.get(0), (Boolean) args.get(1));
                    break;
                case 2:
                    api.delete((String) args.get(0));
                    break;
                default:
                    throw new IllegalArgumentException("No method for code " + code);
            }
            wrapped.add(result);
        } catch (Throwable error) {
            // An unknown code, a wrong argument type or a throwing API call all make the reply
            // wrapError's list.
            wrapped = BasicMessageChannel.wrapError(error);
        }
        reply.reply(wrapped);
    }
}
