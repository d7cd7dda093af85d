package common;

import android.content.Context;

import app.reporting.ExceptionReporter;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CacheUtils {
    /** A missing expiry counts as expired. */
    public static boolean isExpired(Long expireTime) {
        return expireTime == null || expireTime < System.currentTimeMillis();
    }

    /** Less than 5 minutes left; a missing expiry is not near. */
    public static boolean isNearExpiry(Long expireTime) {
        return expireTime != null && expireTime - System.currentTimeMillis() < 300000L;
    }

    /** Compares the size of the preferences file with that name to the limit in bytes. */
    public static boolean isFileOverLimit(Context context, String fileName, int limit) {
        File file = new File(new File(context.getApplicationInfo().dataDir, "shared_prefs"), fileName + ".xml");
        return file.length() > limit;
    }

    /** Lower-case hex SHA-256 of the UTF-8 text. */
    public static String sha256(String text) {
        try {
            return ExceptionReporter.toHex(MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8")));
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            return "";
        }
    }
}
