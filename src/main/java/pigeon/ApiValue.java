/*
 * Immutable wrapper around a single result value of any type.
 */
package pigeon;

public final class ApiValue {
    public final Object value;

    public ApiValue(Object value) {
        this.value = value;
    }
}
