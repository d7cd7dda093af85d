package app.camera;

/** Current value of a camera state; reset() puts back the initial value. */
public class MutableState {
    public Object value;
    public final Object initialValue;

    public MutableState(Object initialValue) {
        this.initialValue = initialValue;
        this.value = initialValue;
    }

    public void reset() {
        value = initialValue;
    }
}
