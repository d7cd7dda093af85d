// Stand-in for FlutterFire's background messaging service: the intents waiting for the background isolate and the shared background handler.
package io.flutter.plugins.firebase.messaging;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class FlutterFirebaseMessagingBackgroundService {
    /** Queued intents; the list is also the lock for replaying them. */
    public static final List h = Collections.synchronizedList(new LinkedList());
    public static app.camera.MessagingDeviceHandler i;
}
