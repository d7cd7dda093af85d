package app.core;

import e0.c_2;

/** Config option key under its readable name. */
public class ConfigOption extends c_2 {
    public ConfigOption(Class valueClass, Object token, String id) {
        super(valueClass, token, id);
    }
}
