package jh;

import io.flutter.embedding.engine.FlutterEngine;

/** A method channel named b on engine a: calls out to Dart and takes calls from it. */
public final class q_2 {
    public final FlutterEngine a;
    public final String b;

    public q_2(FlutterEngine a, String b) {
        this.a = a;
        this.b = b;
    }

    /** invokeMethod: the engine delivers the call to Dart and its reply to the callback. */
    public void a(String method, Object arguments, jg.f_2 callback) {
        a.send(b, new n_2(method, arguments), callback);
    }

    /** setMethodCallHandler: calls from Dart on this channel go to the handler. */
    public void b(o_2 handler) {
        a.setMessageHandler(b, handler);
    }
}
