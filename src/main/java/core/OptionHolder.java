package core;

import app.core.Config;
import e0.c_2;

/** Config read under the name the pigeon bindings use. */
public interface OptionHolder extends Config {
    default Object retrieveOption(c_2 option, Object fallback) {
        return I(option, fallback);
    }
}
