package dispatch;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import coroutines.Continuation;

/** Continuation that resumes a; state holds its reusable cancellable Outcome, or a marker. */
public class CancellableImpl implements Continuation {
    public static final AtomicReferenceFieldUpdater stateUpdater =
            AtomicReferenceFieldUpdater.newUpdater(CancellableImpl.class, Object.class, "state");
    public final Continuation a;
    public volatile Object state;

    public CancellableImpl(Continuation a) {
        this.a = a;
    }

    @Override
    public void resumeWith(Object result) {
        a.resumeWith(result);
    }
}
