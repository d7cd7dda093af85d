/*
 * areEqual delegates to Objects.equals, so two nulls compare equal and one null does not.
 */
package mediautil;

import java.util.Objects;

public class Platform {
    /** Null-safe equals. */
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
