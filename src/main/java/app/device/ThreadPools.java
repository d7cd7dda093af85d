/*
 * Holds one shared ThreadPoolExecutor, typed as Object, with core size 1, maximum 4, a
 * sixty-second keep-alive and an unbounded queue.
 */
package app.device;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPools {
    public static final ThreadPools INSTANCE = new ThreadPools();

    public final Object executor = new ThreadPoolExecutor(1, 4, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
}
