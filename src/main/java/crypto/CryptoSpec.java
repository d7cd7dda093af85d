/*
 * Immutable holder of one algorithm name set at construction.
 */
package crypto;

public final class CryptoSpec {
    public final String algorithm;

    public CryptoSpec(String algorithm) {
        this.algorithm = algorithm;
    }
}
