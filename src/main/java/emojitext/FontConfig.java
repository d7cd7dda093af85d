/*
 * Holds the FontLoader that the emoji text setup uses.
 */
package emojitext;

public class FontConfig {
    public FontLoader loader;

    public FontConfig(FontLoader loader) {
        this.loader = loader;
    }
}
