package camerax;

/** A zoom value; one class with base.StateValue. */
public class ZoomValue extends base.StateValue {
    public ZoomValue(Object value) {
        super(value);
    }
}
