package crashlytics;

import java.util.concurrent.atomic.AtomicBoolean;

/** Uncaught-exception handler; handlingException is set while it handles a crash. */
public class CrashHandler {
    public final AtomicBoolean handlingException = new AtomicBoolean(false);
}
