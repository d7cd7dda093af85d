package stream;

import core.ValueObserver;

/** Runnable on two captured values; kind 15 hands the value to the observer. */
public class TaggedTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaggedTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind == 15) {
            ((ValueObserver) first).onNewData(second);
        }
    }
}
