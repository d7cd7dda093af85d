/*
 * Empty base type; QualityFallbackRule extends it with a NONE instance.
 */
package app.video;

public class QualityFallback {
}
