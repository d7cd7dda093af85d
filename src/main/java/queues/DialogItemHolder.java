package queues;

import java.util.ArrayDeque;

/** A first-in first-out queue. */
public final class DialogItemHolder {
    public final ArrayDeque<Object> items = new ArrayDeque<>();

    public void addLast(Object item) {
        items.addLast(item);
    }

    /** The first item, removed, or null when empty. */
    public Object removeFirstOrNull() {
        return items.pollFirst();
    }
}
