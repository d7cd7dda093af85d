package processing;

/** Image processor with the executor it runs on; one class with events.PendingEvent. */
public class ProcessorWrapper extends events.PendingEvent {
    public Object executor;
}
