package core;

import e0.c_2;

/** Config option key under the name the pigeon bindings use. */
public class Option extends c_2 {
    public Option(Class valueClass, Object token, String id) {
        super(valueClass, token, id);
    }
}
