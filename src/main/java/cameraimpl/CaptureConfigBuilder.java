package cameraimpl;

import java.util.ArrayList;
import java.util.List;

/** Builds one capture request: its callbacks and its tag bundle. */
public final class CaptureConfigBuilder {
    public final List<Object> callbacks = new ArrayList<>();
    public final Object tagBundle = new MutableTags();

    public void addCallback(Object callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }
}
