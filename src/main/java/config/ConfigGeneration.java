/*
 * Immutable wrapper around one generation number fixed at construction.
 */
package config;

public final class ConfigGeneration {
    public final int number;

    public ConfigGeneration(int number) {
        this.number = number;
    }
}
