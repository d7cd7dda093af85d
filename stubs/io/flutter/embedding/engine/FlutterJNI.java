// Stand-in for the Flutter engine's FlutterJNI: the bridge object to the native engine, with no native side here.
package io.flutter.embedding.engine;

public class FlutterJNI {
}
