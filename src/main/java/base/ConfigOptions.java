/*
 * Holds one shared ConfigOption constant, built from Object.class, null and the string
 * camerax.core.default.
 */
package base;

import app.core.ConfigOption;

public final class ConfigOptions {
    public static final ConfigOption defaultOption = new ConfigOption(Object.class, null, "camerax.core.default");
}
