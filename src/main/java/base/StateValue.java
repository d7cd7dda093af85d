/*
 * Wraps one value in a final field, readable directly or through getValue.
 */
package base;

public class StateValue {
    public final Object value;

    public StateValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
