// Stand-in for the Transistorsoft background-permission rationale: counts the completed rationales.
package com.transistorsoft.locationmanager.config;

public class TSBackgroundPermissionRationale {
    public static int completed;

    /** Marks one rationale as completed. */
    public static synchronized void c() {
        completed++;
    }
}
