/*
 * An extractor that holds only the Format it was constructed with.
 */
package app.rawcc;

import app.extractor.Extractor;
import app.player.Format;

public class RawCcExtractor implements Extractor {
    public final Format format;

    public RawCcExtractor(Format format) {
        this.format = format;
    }
}
