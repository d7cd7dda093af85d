/*
 * Exposes one shared default QualitySelector as a static constant.
 */
package output;

import quality.QualitySelector;

public class OutputSpec {
    public static final QualitySelector defaultQuality = new QualitySelector();
}
