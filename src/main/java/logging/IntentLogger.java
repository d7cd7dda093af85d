/*
 * Logging helpers for intent checks that can mask digits and add a fixed prefix to error tags.
 */
package logging;

import android.util.Log;

import java.util.regex.Pattern;

/** Logging for intent checks; digits are masked from sensitive text. */
public final class IntentLogger {
    public static final Pattern SENSITIVE_PATTERN = Pattern.compile("[0-9]");

    public static String format(String message, boolean sensitive) {
        // Each digit becomes one asterisk, so "uid 4821" turns into "uid ****"; with sensitive
        // false, the text is returned unchanged.
        return sensitive ? SENSITIVE_PATTERN.matcher(message).replaceAll("*") : message;
    }

    public static void error(String tag, String message) {
        Log.e("SecurityComp10200303: " + tag, message);
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }
}
