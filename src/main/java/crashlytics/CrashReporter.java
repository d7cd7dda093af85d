/*
 * Holds the CrashController it was built with, in a mutable public field.
 */
package crashlytics;

public class CrashReporter {
    public CrashController controller;

    public CrashReporter(CrashController controller) {
        this.controller = controller;
    }
}
