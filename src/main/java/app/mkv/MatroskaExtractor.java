/*
 * An extractor that only stores the int flags it was built with.
 */
package app.mkv;

import app.extractor.Extractor;

public class MatroskaExtractor implements Extractor {
    public final int flags;

    public MatroskaExtractor(int flags) {
        this.flags = flags;
    }
}
