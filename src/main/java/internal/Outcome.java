package internal;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import coroutines.Continuation;

/** Cancellable continuation of mode over delegate: decision 0x1FFFFFFF is undecided. */
public class Outcome {
    public static final AtomicReferenceFieldUpdater stateUpdater =
            AtomicReferenceFieldUpdater.newUpdater(Outcome.class, Object.class, "state");
    public static final AtomicIntegerFieldUpdater decisionUpdater =
            AtomicIntegerFieldUpdater.newUpdater(Outcome.class, "decision");
    public final int mode;
    public final Continuation delegate;
    public volatile Object state = Empty.INSTANCE;
    public volatile int decision = 536870911;
    public boolean detached;

    public Outcome(int mode, Continuation delegate) {
        this.mode = mode;
        this.delegate = delegate;
    }

    /** Unlinks it from its parent, so it is not reused. */
    public void detach() {
        detached = true;
    }
}
