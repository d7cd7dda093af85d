package engine;

import io.flutter.embedding.engine.FlutterJNI;

import java.util.concurrent.ExecutorService;

/** Loader state: the native bridge and the pool it loads on. */
public class FlutterLoaderCore {
    public FlutterJNI flutterJNI;
    public ExecutorService executorService;

    public FlutterLoaderCore(FlutterJNI flutterJNI, ExecutorService executorService) {
        this.flutterJNI = flutterJNI;
        this.executorService = executorService;
    }
}
