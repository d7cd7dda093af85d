/*
 * Exposes one shared default OutputSpec as a static constant.
 */
package output;

public final class OutputSpecs {
    public static final OutputSpec defaultSpec = new OutputSpec();
}
