package pigeon.bindings;

import app.core.ConfigOption;
import app.core.ConfigSource;

/** Config of a named target. */
public interface TargetConfig extends ConfigSource {
    ConfigOption TARGET_NAME = new ConfigOption(String.class, null, "camerax.core.target.name");
}
