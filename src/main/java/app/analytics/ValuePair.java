/*
 * Mutable holder of two untyped values and an int kind tag.
 */
package app.analytics;

public class ValuePair {
    public Object first;
    public Object second;
    public int kind;

    public ValuePair(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }
}
