/*
 * Holds one key and value pair of strings, both final.
 */
package app.report;

public class CustomAttribute {
    public final String key;
    public final String value;

    public CustomAttribute(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
