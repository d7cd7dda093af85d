package plugin.tasks;

import android.util.Size;

import app.core.StreamSettings;

/**
 * Builder whose parts stay unset until the caller fills them. The loader setup fills settings,
 * executorService and value; a stream copy starts from the given settings' resolution in value.
 */
public class ConfigBuilder {
    public Object settings;
    public Object executorService;
    public Object value;
    public Object extra;

    public ConfigBuilder() {
    }

    public ConfigBuilder(StreamSettings streamSettings) {
        this.settings = streamSettings;
        this.value = streamSettings.resolution;
    }

    /** The stream settings with value as the resolution. */
    public StreamSettings build() {
        return new StreamSettings((Size) value);
    }
}
