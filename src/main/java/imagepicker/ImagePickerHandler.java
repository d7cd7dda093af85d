/*
 * Decodes one channel message into arguments for the ImagePickerApi method chosen by code, calls
 * it, and replies with a one-element list holding the result, or with the channel's error list.
 */
package imagepicker;

import channels.BasicMessageChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The channel handler of one ImagePickerApi method: code picks the method; the reply is [result], or the
 * error list when the call throws.
 */
public final class ImagePickerHandler implements BasicMessageChannel.MessageHandler {
    public final ImagePickerApi api;
    public final int code;

    public ImagePickerHandler(ImagePickerApi api, int code) {
        this.api = api;
        this.code = code;
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply reply) {
        // A message that is not a List fails this cast before the try, and then no reply is sent.
        List args = (List) message;
        List wrapped = new ArrayList();
        try {
            Object result = null;
            switch (code) {
                case 0:
                    result = api.pickImages((Map) args.get(0), (Map) args.get(1), (Map) args.get(2));
                    break;
                case 1:
                    result = api.pickVideos((Map) args.get(0), (Map) args.get(1), (Map) args.get(2));
                    break;
                case 2:
                    // pickMedia takes two arguments; code 3 reads none, so its message content is
                    // never looked at.
                    result = api.pickMedia((Map) args.get(0), (Map) args.get(1));
                    break;
                case 3:
                    result = api.retrieveLostResults();
                    break;
                default:
                    throw new IllegalArgumentException("No method for code " + code);
            }
            wrapped.add(result);
        } catch (Throwable error) {
            // Catches bad casts, short argument lists and unknown codes as well as API errors, so
            // such calls still get a reply.
            wrapped = BasicMessageChannel.wrapError(error);
        }
        reply.reply(wrapped);
    }
}
