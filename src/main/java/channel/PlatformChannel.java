package channel;

import callbacks.ProcessTextHandler;

import dart.DartMessenger;

import tasks.TaskQueue;

/** A named method channel: decodes each call, hands it to the handler and replies with the result. */
public class PlatformChannel {
    public DartMessenger messenger;
    public String name;
    public StandardCodec codec;
    public TaskQueue taskQueue;
    public ProcessTextHandler handler;

    public PlatformChannel(DartMessenger messenger, String name, StandardCodec codec, TaskQueue taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.taskQueue = taskQueue;
    }

    /** A handler failure is replied as an error envelope with code "error". */
    public void setHandler(ProcessTextHandler handler) {
        this.handler = handler;
        messenger.setMessageHandler(name, (message, reply) -> {
            Object[] call = codec.decodeMethodCall(message);
            try {
                reply.reply(codec.encodeSuccessEnvelope(handler.onMethodCall((String) call[0], call[1])));
            } catch (RuntimeException e) {
                reply.reply(codec.encodeErrorEnvelope("error", e.getMessage(), null));
            }
        }, taskQueue);
    }
}
