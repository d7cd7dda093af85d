/*
 * A posted task that sets up a background Flutter engine for a MessagingDeviceHandler and runs a
 * registered Dart callback in it. Each run first passes the application context to b. It then
 * stops if the handler already has an engine; otherwise it resolves callback handle e, starts an
 * engine with d's arguments (or none), and links the engine and the handler through a background
 * method channel. The handler's dispatcher field is the state that makes a repeated run create
 * nothing.
 */
package w;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import app.camera.MessagingDeviceHandler;
import app.context.AppContextProvider;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.view.FlutterCallbackInformation;

/** Posted work; kind 2 starts the background isolate for the handler. */
public final class h_2 implements Runnable {
    public final MessagingDeviceHandler a;
    public final eh.d_2 b;
    public final Handler c;
    public final bh.k_2 d;
    public final long e;
    public final int kind;

    public h_2(MessagingDeviceHandler a, eh.d_2 b, Handler c, bh.k_2 d, long e, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.kind = kind;
    }

    @Override
    public void run() {
        Context context = AppContextProvider.context();
        b.c(context);
        // A start posted twice only creates one engine.
        if (a.dispatcher != null) {
            return;
        }
        FlutterCallbackInformation callback = FlutterCallbackInformation.lookupCallbackInformation(e);
        // An unknown handle stops the run before anything is set on the handler, so dispatcher
        // stays null and a later run will try the lookup again.
        if (callback == null) {
            Log.e("FLTFireBGExecutor", "Failed to find registered callback");
            return;
        }
        FlutterEngine engine = new FlutterEngine(context, d != null ? d.a : new String[0]);
        jh.q_2 channel = new jh.q_2(engine, "plugins.flutter.io/firebase_messaging_background");
        a.trampoline = channel;
        // Once dispatcher is set, the guard above returns early for every later run on this
        // handler.
        a.dispatcher = engine;
        channel.b(a);
        engine.executeDartCallback(b.assetsDir, callback);
    }
}
