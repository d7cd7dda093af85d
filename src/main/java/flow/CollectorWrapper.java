package flow;

import androidx.fragment.app.f0_2;

import app.support.CommonUtils;
import coroutines.FlowCollector;
import functions.ThrowingConsumer;

/** Kind 4: the handler run with the cause when an element could not be delivered; it hands the element to the consumer. */
public final class CollectorWrapper {
    public final ThrowingConsumer consumer;
    public final Object element;
    public final FlowCollector collector;
    public final int kind;

    public CollectorWrapper(ThrowingConsumer consumer, Object element, FlowCollector collector, int kind) {
        this.consumer = consumer;
        this.element = element;
        this.collector = collector;
        this.kind = kind;
    }

    /** A failing consumer is reported to the current thread's uncaught-exception handler. */
    public void invoke(Throwable cause) {
        f0_2 failure = CommonUtils.handleUndeliveredElement(consumer, element, null);
        if (failure != null) {
            Thread thread = Thread.currentThread();
            thread.getUncaughtExceptionHandler().uncaughtException(thread, failure);
        }
    }
}
