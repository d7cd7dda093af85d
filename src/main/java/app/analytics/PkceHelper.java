/*
 * Builds a code challenge from a code verifier and offers level-gated logging through one shared
 * LevelLogger. createCodeChallenge first validates the verifier, then hashes its ASCII bytes with
 * SHA-256 and Base64-encodes the digest. Any validation or hashing failure reaches the caller as a
 * PkceException. The gated log methods read the logger's enabled flag and minimum level on every
 * call, while the forced variants skip both checks. It also maps a WorkSpecInfo to its
 * WorkGenerationalId.
 */
package app.analytics;

import android.util.Base64;
import android.util.Log;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.regex.Pattern;

import app.auth.PkceException;
import app.logging.LevelLogger;
import app.reporting.ExceptionReporter;
import app.state.SharedState;
import app.text.TextCharsets;

public abstract class PkceHelper {
    public static final SharedState sharedState = new SharedState();

    /**
     * Shared by the gated log methods below; its enabled flag and minLevel are read on each call,
     * so a change applies to the next message.
     */
    public static final LevelLogger logger = new LevelLogger();

    public static final boolean isValidCodeVerifier(String codeVerifier) {
        // Accepts only 43 to 128 characters; null and empty strings fail here before the regex
        // runs.
        if (!(codeVerifier == null || codeVerifier.length() == 0) && codeVerifier.length() >= 43 && codeVerifier.length() <= 128) {
            // Every character must be a letter, digit, hyphen, period, underscore or tilde; a
            // single space or plus sign rejects the whole verifier.
            if (Pattern.compile("^[-._~A-Za-z0-9]+$").matcher(codeVerifier).matches()) {
                return true;
            }
        }
        return false;
    }

    public static final String createCodeChallenge(String codeVerifier) {
        ExceptionReporter.checkNotNullParameter(codeVerifier, "codeVerifier");
        // This check sits outside the try block, so its PkceException reaches the caller
        // unwrapped.
        if (!isValidCodeVerifier(codeVerifier)) {
            throw new PkceException("Invalid Code Verifier.");
        }
        try {
            Charset charset = TextCharsets.US_ASCII;
            // Validation already limited the verifier to ASCII characters, so each char becomes
            // one byte; 43 characters give 43 bytes.
            byte[] bytes = codeVerifier.getBytes(charset);
            ExceptionReporter.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
            MessageDigest instance = MessageDigest.getInstance("SHA-256");
            instance.update(bytes, 0, bytes.length);
            // SHA-256 yields 32 bytes whatever the verifier length.
            byte[] digest = instance.digest();
            // URL-safe, no padding, no line wrapping
            int flags = 11;
            // 11 already holds bits 1, 2 and 8, so OR-ing 2 and 8 changes nothing; 32 digest bytes
            // encode to 43 characters because padding is dropped.
            return Base64.encodeToString(digest, flags | 2 | 8);
        } catch (Exception e) {
            // Wraps failures such as a missing SHA-256 provider, so callers handle only
            // PkceException.
            throw new PkceException(e);
        }
    }

    /**
     * Logs at error level only when logging is enabled and the minimum level is at most error.
     * Null messages are always dropped.
     */
    public static void logError(String tag, String message) {
        LevelLogger current = logger;
        if (current.enabled && Log.ERROR >= current.minLevel && message != null) {
            LevelLogger.log(Log.ERROR, tag, message);
        }
    }

    public static void logInfo(String message) {
        LevelLogger current = logger;
        // Uses the fixed tag hmsSdk. With minLevel at Log.WARN (5), INFO (4) falls below it and
        // the message is dropped.
        if (current.enabled && Log.INFO >= current.minLevel && message != null) {
            LevelLogger.log(Log.INFO, "hmsSdk", message);
        }
    }

    /**
     * Ignores the enabled flag and minLevel; only a null message is skipped.
     */
    public static void logInfoForced(String message) {
        if (message != null) {
            LevelLogger.log(Log.INFO, "hmsSdk", message);
        }
    }

    public static void logWarning(String tag, String message) {
        LevelLogger current = logger;
        if (current.enabled && Log.WARN >= current.minLevel && message != null) {
            LevelLogger.log(Log.WARN, tag, message);
        }
    }

    /**
     * Ignores the enabled flag and minLevel; only a null message is skipped.
     */
    public static void logWarningForced(String tag, String message) {
        if (message != null) {
            LevelLogger.log(Log.WARN, tag, message);
        }
    }

    public static final WorkGenerationalId toGenerationalId(WorkSpecInfo workSpecInfo) {
        ExceptionReporter.checkNotNullParameter(workSpecInfo, "<this>");
        // Keeps only the id and generation of the work spec.
        return new WorkGenerationalId(workSpecInfo.id, workSpecInfo.generation);
    }
}
