/*
 * encrypt derives a key from the alias and passes it to seal, which returns hex text. decrypt
 * reverses that using the same alias-derived key and turns every parse or authentication failure
 * into "". fromHex is the parser it depends on.
 */
package crypto;

import app.reporting.ExceptionReporter;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-GCM text encryption, written as hex of the 12-byte IV followed by hex of the cipher text.
 * Stored values use a 128-bit key derived from the alias by SHA-256.
 */
public class SpCipher {
    public static String encrypt(String alias, String plainText) {
        return seal(aliasKey(alias), plainText);
    }

    /** An empty, malformed or tampered value gives "". */
    public static String decrypt(String alias, String sealed) {
        // 24 hex chars is exactly the 12-byte IV, so a value holding only the IV or less is
        // rejected before parsing.
        if (sealed == null || sealed.length() <= 24) {
            return "";
        }
        try {
            // An odd length or non-hex digit throws IllegalArgumentException here, which the catch
            // below turns into "".
            byte[] data = fromHex(sealed);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The IV is read from the first 12 bytes of the decoded data, matching the prefix seal
            // writes; the tag length is 128 bits, as in seal.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aliasKey(alias), "AES"), new GCMParameterSpec(128, data, 0, 12));
            // The rest is cipher text plus tag; a wrong alias or altered byte fails tag checking
            // with a GeneralSecurityException, which also yields "".
            return new String(cipher.doFinal(data, 12, data.length - 12), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return "";
        }
    }

    public static String seal(byte[] key, String plainText) {
        try {
            byte[] iv = new byte[12];
            // A fresh random IV per call means sealing the same text twice gives different output.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
            // IV hex comes first because decrypt splits at byte 12.
            return ExceptionReporter.toHex(iv) + ExceptionReporter.toHex(cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            // Failures such as a key not 16, 24 or 32 bytes long surface as an unchecked
            // IllegalStateException, unlike decrypt.
            throw new IllegalStateException(e);
        }
    }

    public static byte[] aliasKey(String alias) {
        try {
            // The 32-byte SHA-256 digest is cut to its first 16 bytes, giving an AES-128 key.
            return Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(alias.getBytes(StandardCharsets.UTF_8)), 16);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Throws IllegalArgumentException on an odd length or a non-hex digit. */
    public static byte[] fromHex(String hex) {
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("odd hex length");
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // Character.digit returns -1 for a non-hex character, which the next check rejects.
            int high = Character.digit(hex.charAt(2 * i), 16);
            int low = Character.digit(hex.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("bad hex digit");
            }
            // Example: "0aFf" gives 0*16+10 = 10 and 15*16+15 = 255, stored as bytes 0x0a and
            // (byte) -1.
            bytes[i] = (byte) (high * 16 + low);
        }
        return bytes;
    }
}
