package v;

import app.compat.wrapper.TypedWrapper;

/** Camera2 camera info: its own implementation, holding its wrapper c. */
public class g0_2 implements e0.x_2 {
    public final TypedWrapper c;

    public g0_2(TypedWrapper c) {
        this.c = c;
    }

    @Override
    public e0.x_2 d() {
        return this;
    }
}
