package holder;

import java.security.Key;
import java.util.concurrent.ConcurrentLinkedQueue;

/** A small holder: a queue of values, or a key paired with an inner holder, and a delegate. */
public final class ValueHolder {
    public final Object values = new ConcurrentLinkedQueue<>();
    public int kind;
    public Key key;
    public ValueHolder inner;
    public Object delegate;

    public ValueHolder(int kind) {
        this.kind = kind;
    }

    public ValueHolder(Key key, ValueHolder inner) {
        this.key = key;
        this.inner = inner;
    }
}
