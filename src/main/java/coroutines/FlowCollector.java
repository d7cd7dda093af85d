package coroutines;

/** Collects the values of a flow. */
public interface FlowCollector {
}
