/*
 * Concatenates two strings; a null argument becomes the text null.
 */
package text;

public class Strings {
    public static String join(String first, String second) {
        return first + second;
    }
}
