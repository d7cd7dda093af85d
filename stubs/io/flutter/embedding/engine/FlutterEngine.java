// Stand-in for the Flutter engine: keeps the channel handlers set on it, queues the messages it would deliver to Dart and records the Dart callback it was asked to run.
package io.flutter.embedding.engine;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlutterEngine {
    public final Context context;
    public final String[] args;
    public final Map<String, Object> handlers = new HashMap<>();
    /** Each entry: channel, message, reply callback. */
    public final List<Object[]> outgoing = new ArrayList<>();
    public Object[] dartCallback;

    public FlutterEngine(Context context, String[] args) {
        this.context = context;
        this.args = args;
    }

    public void send(String channel, Object message, Object reply) {
        outgoing.add(new Object[]{channel, message, reply});
    }

    public void setMessageHandler(String channel, Object handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    public void executeDartCallback(String appBundlePath, Object callbackInformation) {
        dartCallback = new Object[]{appBundlePath, callbackInformation};
    }
}
