package messaging;

import java.nio.ByteBuffer;

import tasks.TaskQueue;

/**
 * Sends binary messages over named channels and delivers them to the handler set for the name.
 */
public interface BinaryMessenger {
    TaskQueue getTaskQueue();

    /** A null handler clears the channel; a non-null queue runs the handler's messages on it. */
    void setMessageHandler(String channel, BinaryHandler handler, TaskQueue queue);

    void send(String channel, ByteBuffer message, BinaryReply callback);

    interface BinaryHandler {
        void onMessage(ByteBuffer message, BinaryReply reply);
    }

    interface BinaryReply {
        void reply(ByteBuffer reply);
    }
}
