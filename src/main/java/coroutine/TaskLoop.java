package coroutine;

import queues.DialogItemHolder;

/** The per-thread loop state: useCount counts unconfined runs in the upper 32 bits, others in the lower. */
public final class TaskLoop {
    public long useCount;
    public DialogItemHolder unconfinedQueue;

    public void incrementUseCount(boolean unconfined) {
        useCount += unconfined ? 1L << 32 : 1L;
    }

    public void decrementUseCount(boolean unconfined) {
        useCount -= unconfined ? 1L << 32 : 1L;
    }

    /** Runs the first queued task; false when none is queued. */
    public boolean processNextUnconfined() {
        Object task = unconfinedQueue == null ? null : unconfinedQueue.removeFirstOrNull();
        if (task == null) {
            return false;
        }
        ((Runnable) task).run();
        return true;
    }
}
