/*
 * Public-key encryption helper whose single method turns any failure into an empty string.
 */
package sdk;

import app.reporting.ExceptionReporter;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

public class RsaCipher {
    /** RSA-OAEP (SHA-256) with the Base64 X.509 public key, as hex; a bad key gives "". */
    public static String encrypt(String x509Key, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
            // Text that is not valid Base64 makes the decoder throw IllegalArgumentException,
            // which is caught too. With OAEP SHA-256, a 2048-bit key accepts at most 256 − 2×32 −
            // 2 = 190 bytes, and larger data fails in doFinal.
            cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(x509Key))));
            return ExceptionReporter.toHex(cipher.doFinal(data));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return "";
        }
    }
}
