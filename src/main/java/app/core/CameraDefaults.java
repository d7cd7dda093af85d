package app.core;

import app.compat.wrapper.TypedWrapper;

public abstract class CameraDefaults {

    /**
     * One shared instance, so every reader gets the same object.
     */
    public static final TypedWrapper defaultValue = new TypedWrapper(11);

}
