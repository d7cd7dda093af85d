package app.core;

import e0.c_2;

/** Image input config options. */
public interface x0_2 {
    c_2 J = new c_2(Integer.class, null, "camerax.core.imageInput.inputFormat");
}
