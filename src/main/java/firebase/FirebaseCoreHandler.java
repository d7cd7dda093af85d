/*
 * Decodes a channel message as an argument list, calls the FirebaseCoreApi method chosen by code,
 * and replies with a one-element list holding its return value.
 */
package firebase;

import channels.BasicMessageChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The channel handler of one FirebaseCoreApi method: code picks the method; the reply is [result], or the
 * error list when the call throws.
 */
public final class FirebaseCoreHandler implements BasicMessageChannel.MessageHandler {
    public final FirebaseCoreApi api;
    public final int code;

    public FirebaseCoreHandler(FirebaseCoreApi api, int code) {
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
            // Code 0 takes a name and a request map; codes 1 and 2 read no arguments, so code 1
            // replies [initializeCore()].
            switch (code) {
                case 0:
                    result = api.initializeApp((String) args.get(0), (Map) args.get(1));
                    break;
                case 1:
                    result = api.initializeCore();
                    break;
                case 2:
                    result = api.optionsFromResource();
                    break;
                default:
                    throw new IllegalArgumentException("No method for code " + code);
            }
            wrapped.add(result);
        } catch (Throwable error) {
            wrapped = BasicMessageChannel.wrapError(error);
        }
        reply.reply(wrapped);
    }
}
