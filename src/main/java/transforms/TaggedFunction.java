package transforms;

import camerax.CameraCore;

/** A step of a future chain, chosen by kind. Kind 2 maps any input to the camera core's init future. */
public final class TaggedFunction {
    public final Object target;
    public final int kind;

    public TaggedFunction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public Object apply(Object input) {
        return ((CameraCore) target).initFuture;
    }
}
