package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import app.auth.PkceException;

@RunWith(RobolectricTestRunner.class)
public class PkceHelperTest {
    @After
    public void resetLogger() {
        PkceHelper.logger.enabled = true;
        PkceHelper.logger.minLevel = Log.INFO;
    }

    @Test
    public void createCodeChallengeGivesUnpaddedUrlSafeSha256() {
        assertEquals("E9Melhoa2OwvFrEMTJguCHaoeK1t8URWbuGJSstw-cM",
                PkceHelper.createCodeChallenge("dBjftJeZ4CVP-mB92K27uhbUJU1p1r_wW1gFWFOEjXk"));
        assertThrows(PkceException.class, () -> PkceHelper.createCodeChallenge("short"));
    }

    @Test
    public void verifierNeedsLengthAndAlphabet() {
        String ok43 = "abcdefghijklmnopqrstuvwxyz0123456789-._~ABC";
        assertTrue(PkceHelper.isValidCodeVerifier(ok43));
        assertFalse(PkceHelper.isValidCodeVerifier(ok43.substring(1)));
        assertFalse(PkceHelper.isValidCodeVerifier(ok43 + ok43 + ok43));
        assertFalse(PkceHelper.isValidCodeVerifier(ok43.replace('~', '+')));
        assertFalse(PkceHelper.isValidCodeVerifier(null));
        assertThrows(NullPointerException.class, () -> PkceHelper.createCodeChallenge(null));
    }

    @Test
    public void logsAreFilteredByLevelUnlessForced() {
        PkceHelper.logger.minLevel = Log.WARN;
        ShadowLog.clear();
        PkceHelper.logWarning("T", "w");
        PkceHelper.logInfo("i");
        PkceHelper.logError("T", null);
        PkceHelper.logInfoForced("forced");
        PkceHelper.logger.enabled = false;
        PkceHelper.logError("T", "e");
        PkceHelper.logWarningForced("T", "wf");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        assertEquals(3, logs.size());
        assertEquals("w", logs.get(0).msg);
        assertEquals(Log.WARN, logs.get(0).type);
        assertEquals("hmsSdk", logs.get(1).tag);
        assertEquals("forced", logs.get(1).msg);
        assertEquals("wf", logs.get(2).msg);
    }

    @Test
    public void toGenerationalIdKeepsIdAndGeneration() {
        WorkGenerationalId id = PkceHelper.toGenerationalId(new WorkSpecInfo("abc", 3));
        assertEquals(new WorkGenerationalId("abc", 3), id);
    }
}
