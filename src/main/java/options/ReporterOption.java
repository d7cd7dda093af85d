/*
 * Immutable pair of a tag string and an integer type.
 */
package options;

public final class ReporterOption {
    public final String tag;
    public final int type;

    public ReporterOption(String tag, int type) {
        this.tag = tag;
        this.type = type;
    }
}
