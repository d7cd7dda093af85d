/*
 * Reads session state through the persister it holds. The current session is whichever id the
 * persister lists first.
 */
package crashlytics;

import java.util.List;

import persistence.SessionReportPersister;

public class CrashController {
    public CrashHandler crashHandler;
    public SessionReportPersister reportPersister;

    public CrashController(CrashHandler crashHandler, SessionReportPersister reportPersister) {
        this.crashHandler = crashHandler;
        this.reportPersister = reportPersister;
    }

    /** The newest open session, or null when none is open. */
    public String getCurrentSessionId() {
        List<String> sessions = reportPersister.openSessionIds();
        // Index 0 is returned, so the persister's ordering decides which open session counts as
        // current.
        return sessions.isEmpty() ? null : sessions.get(0);
    }
}
