/*
 * Handles one decoded channel message by calling the GoogleSignInApi method selected by code, with
 * arguments taken by position from the message list. It replies with a one-element list holding
 * the method's result, or with the error list from wrapError if anything in the call throws.
 */
package signin;

import channels.BasicMessageChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The channel handler of one GoogleSignInApi method: code picks the method; the reply is [result], or the
 * error list when the call throws.
 */
public final class GoogleSignInHandler implements BasicMessageChannel.MessageHandler {
    public final GoogleSignInApi api;
    public final int code;

    public GoogleSignInHandler(GoogleSignInApi api, int code) {
        this.api = api;
        this.code = code;
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply reply) {
        // This cast is made before the try, so a message that is not a list throws out of
        // onMessage instead of producing an error reply.
        List args = (List) message;
        List wrapped = new ArrayList();
        try {
            Object result = null;
            // Only codes 0, 3, 7 and 8 read arguments; for example, code 3 expects [email,
            // shouldRecoverAuth].
            switch (code) {
                case 0:
                    api.init((Map) args.get(0));
                    break;
                case 1:
                    result = api.signInSilently();
                    break;
                case 2:
                    result = api.signIn();
                    break;
                case 3:
                    result = api.getAccessToken((String) args.get(0), (Boolean) args.get(1));
                    break;
                case 4:
                    api.signOut();
                    break;
                case 5:
                    api.disconnect();
                    break;
                case 6:
                    result = api.isSignedIn();
                    break;
                case 7:
                    api.clearAuthCache((String) args.get(0));
                    break;
                case 8:
                    result = api.requestScopes((List) args.get(0));
                    break;
                // An unknown code throws inside the try, so the caller still receives an error
                // reply.
                default:
                    throw new IllegalArgumentException("No method for code " + code);
            }
            // Void methods leave result null, so their reply is [null].
            wrapped.add(result);
        } catch (Throwable error) {
            wrapped = BasicMessageChannel.wrapError(error);
        }
        reply.reply(wrapped);
    }
}
