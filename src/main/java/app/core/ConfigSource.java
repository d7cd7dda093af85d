package app.core;

/** Provides a {@link Config}. */
public interface ConfigSource extends Config {
    /**
     * Returns the {@link Config}.
     *
     * @return The {@link Config}.
     */
    Config getConfig();
}
