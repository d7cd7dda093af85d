package coroutine;

/** The TaskLoop of each thread. */
public final class TaskLoops {
    private static final ThreadLocal<TaskLoop> LOOPS = ThreadLocal.withInitial(TaskLoop::new);

    public static TaskLoop current() {
        return LOOPS.get();
    }
}
