package channels;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import messaging.BinaryMessenger;
import messaging.StandardMessageCodec;
import tasks.TaskQueue;

/**
 * A named channel whose messages the codec turns into values for the handler, and whose replies
 * it turns back into bytes.
 */
public final class BasicMessageChannel {
    public final BinaryMessenger messenger;
    public final String name;
    public final StandardMessageCodec codec;
    public final TaskQueue taskQueue;

    public BasicMessageChannel(BinaryMessenger messenger, String name, StandardMessageCodec codec, TaskQueue taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.taskQueue = taskQueue;
    }

    /** A null handler removes the channel's handler from the messenger. */
    public void setMessageHandler(final MessageHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null, taskQueue);
            return;
        }
        messenger.setMessageHandler(name, (message, binaryReply) ->
                handler.onMessage(codec.decodeMessage(message), reply -> binaryReply.reply(codec.encodeMessage(reply))), taskQueue);
    }

    /** The error reply: class name, message and the cause and stack trace as text. */
    public static List wrapError(Throwable error) {
        ArrayList list = new ArrayList();
        list.add(error.toString());
        list.add(error.getClass().getSimpleName());
        StringWriter trace = new StringWriter();
        error.printStackTrace(new PrintWriter(trace));
        list.add("Cause: " + error.getCause() + ", Stacktrace: " + trace);
        return list;
    }

    public interface MessageHandler {
        void onMessage(Object message, Reply reply);
    }

    public interface Reply {
        void reply(Object reply);
    }
}
