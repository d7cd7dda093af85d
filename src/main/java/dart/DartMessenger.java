package dart;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.concurrent.Executors;

import messaging.BinaryMessenger;
import tasks.TaskQueue;

/**
 * The messenger between the Dart side and the platform side, in one process: a message sent on a
 * channel goes to the handler set for that name, and its reply back to the sender.
 */
public class DartMessenger implements BinaryMessenger {
    public final HashMap handlers = new HashMap();
    public final HashMap queues = new HashMap();

    @Override
    public TaskQueue getTaskQueue() {
        return new TaskQueue(Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "platform-task-queue");
            thread.setDaemon(true);
            return thread;
        }));
    }

    @Override
    public synchronized void setMessageHandler(String channel, BinaryHandler handler, TaskQueue queue) {
        if (handler == null) {
            handlers.remove(channel);
            queues.remove(channel);
        } else {
            handlers.put(channel, handler);
            queues.put(channel, queue);
        }
    }

    /** Without a handler for the channel the reply is null, as for an unregistered channel. */
    @Override
    public void send(String channel, final ByteBuffer message, final BinaryReply callback) {
        final BinaryHandler handler;
        TaskQueue queue;
        synchronized (this) {
            handler = (BinaryHandler) handlers.get(channel);
            queue = (TaskQueue) queues.get(channel);
        }
        final BinaryReply reply = callback != null ? callback : bytes -> { };
        if (handler == null) {
            reply.reply(null);
        } else if (queue == null) {
            handler.onMessage(message, reply);
        } else {
            queue.executor.execute(() -> handler.onMessage(message, reply));
        }
    }
}
