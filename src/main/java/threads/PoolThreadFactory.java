/*
 * Creates pool threads whose names end in a counter that rises with each thread made.
 */
package threads;

import java.util.concurrent.ThreadFactory;

/** Names the pool's threads after a running count. */
public class PoolThreadFactory implements ThreadFactory {
    public Object owner;
    public int kind;
    public int count;

    public PoolThreadFactory(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        // Suffixes run 0, 1, 2 and so on, in creation order; owner and kind play no part in the
        // name.
        thread.setName("flutter-worker-" + count++);
        return thread;
    }
}
