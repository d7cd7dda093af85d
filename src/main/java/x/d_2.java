package x;

import app.compat.wrapper.TypedWrapper;

/** Dynamic ranges of a camera without profiles: standard range only. */
public class d_2 {
    public static final TypedWrapper a = new TypedWrapper(new d_2(), 6);
}
