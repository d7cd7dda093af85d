package tasks;

/** The context a task runs in: elements looked up by key. */
public interface ExecutionContext {
    Object getElement(Object key);
}
