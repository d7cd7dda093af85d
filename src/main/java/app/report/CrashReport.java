/*
 * Holds an SDK version string and a raw session list, plus a shared UTF-8 Charset constant.
 */
package app.report;

import java.nio.charset.Charset;

public class CrashReport {
    public static final Charset CHARSET = Charset.forName("UTF-8");

    public final String sdkVersion;
    public final java.util.List sessions;

    public CrashReport(String sdkVersion, java.util.List sessions) {
        this.sdkVersion = sdkVersion;
        this.sessions = sessions;
    }
}
