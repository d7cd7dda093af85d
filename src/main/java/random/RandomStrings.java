/*
 * Builds random lower-case hex strings from a SecureRandom.
 */
package random;

import java.security.SecureRandom;

public class RandomStrings {
    /** length random lower-case hex characters. */
    public static String generate(int length) {
        SecureRandom random = new SecureRandom();
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // Each draw of 0 to 15 becomes one digit, so 10 gives 'a'.
            builder.append(Character.forDigit(random.nextInt(16), 16));
        }
        return builder.toString();
    }
}
